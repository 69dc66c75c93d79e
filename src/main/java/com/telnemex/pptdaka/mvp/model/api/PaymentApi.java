/*
 * Groups recharge, balance, withdrawal-account and bill-payment calls. Recharge orders go through
 * /api/cashIn, with the amount sent as a String. Bills already listed in notifications go through
 * parallel /api/trade endpoints keyed by tradeId. Both WeChat calls also send an ipv4 string and
 * return a WxPayBean. Both Alipay calls return only the envelope. addWithZhiFuBao takes a
 * RequestBody that the caller has already built.
 */
package com.telnemex.pptdaka.mvp.model.api;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.telnemex.pptdaka.mvp.model.bean.net.CapitalBean;
import com.telnemex.pptdaka.mvp.model.bean.net.CashOutBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.CashInBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.WxPayBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * desc  : 支付模块接口（支付宝、微信），充值订单、账户余额、储户账户、账单通知
 */
public interface PaymentApi {


    /**
     * 充值流程之第一阶段（先生成订单，再拉起支付宝或微信支付）
     */
    @POST("/api/cashIn/generateBill")
    Observable<BaseJson<CashInBean>> generateBill(@Query("amt") String amt, @Query("sourceType") int sourceType);


    /**
     * 充值流程之第二阶段，通过生成账单的充值流水号拉起支付宝支付
     */
    @POST("/api/cashIn/aliPay")
    Observable<BaseJson<Object>> aliPayCashIn(@Query("cashInId") String historyRecordNumber);


    /**
     * 获取微信预支付，返回签名是prepayId
     */
    @POST("/api/cashIn/weChatPay")
    Observable<BaseJson<WxPayBean>> weChatPayCashIn(@Query("cashInId") String historyRecordNumber, @Query("ipv4") String ipv4);


    /**
     * 获取我的账户余额
     */
    @GET("/api/cashOut/findMyCapital")
    Observable<BaseJson<CapitalBean>> findMyCapital(@Query("customerId") String customerId);


    /**
     * 添加支付宝
     */
    @POST("/api/cashOut/addWithZhiFuBao")
    Observable<BaseJson<CashOutBean>> addWithZhiFuBao(@Body RequestBody body);


    /******************账单通知***********************/
    /**
     * 通过订单号拉起支付宝支付
     */
    @POST("/api/trade/alipay")
    Observable<BaseJson<Object>> alipayTrade(@Query("tradeId") String tradeId);

    /**
     * 获取微信预支付，返回签名是prepayId
     */
    @POST("/api/trade/weChatPay")
    Observable<BaseJson<WxPayBean>> weChatPayTrade(@Query("tradeId") String tradeId, @Query("ipv4") String ipv4);

    /**
     * Paging arguments here are Strings, unlike the int current/size in MessageApi, so callers
     * convert them; page 1 of 20 goes out as "1" and "20". The result uses the same
     * BillNotificationRyBean list type as getAccountMessages.
     */
    @GET("/api/trade/getTradeList")
    Observable<BaseJson<List<BillNotificationRyBean>>> getTradeList(@Query("current") String currentPage, @Query("size") String size);
}
