/*
 * Declares server endpoints for device models, app version checks, reports, sharing info and
 * rankings, and SMS or email verification codes, as a Retrofit service interface. Retrofit builds
 * the implementation, and each method returns an RxJava Observable of BaseJson wrapping the
 * response data. Every argument, on the POST endpoints too, is sent as a URL query parameter
 * rather than a request body. Retrofit leaves out a query parameter whose String value is null.
 */
package com.telnemex.pptdaka.mvp.model.api2;

import com.telnemex.pptdaka.mvp.model.bean.MyShareBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.AccountProBean;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.AppVersionBean;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.RecommendBean;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Parameter names and query keys differ in places: getNewAppVersion sends param as phoneType, and
 * sendEmailCode sends its mobile parameter under the email key, so the key string is what the
 * server receives.
 */
public interface CommonApi {
    /** 获取机型列表 */
    @GET("/api/phone/getPhoneInfoList")
    Observable<BaseJson<List<AccountProBean>>> getPhoneInfoList();

    /** 检查app新版本 */
    @GET("/api/version/getNewAppVersion")
    Observable<BaseJson<AppVersionBean>> getNewAppVersion(@Query("phoneType") int param);

    /**
     * 举报
     *
     * @param reportType 举报类型
     * @param typeId     被举报对象Id
     */
    @POST("/api/report/addReport")
    Observable<BaseJson<Object>> addReport(@Query("reportType") int reportType, @Query("reportReason") String reportReason,
                                           @Query("typeId") int typeId, @Query("description") String description);

    /** 获取我的分享信息 */
    @GET("/api/share/getMyShareInfo")
    Observable<BaseJson<MyShareBean>> getMyShareInfo(@Query("customerId") String customerId);

    /** 获取短信验证码 */
    @POST("/api/code/sendCode")
    Observable<BaseJson<Object>> sendCode(@Query("mobile") String mobile, @Query("type") int type);

    /**
     * 获取分享排行榜列表
     * @param customerId	 用户id
     * @param pageIndex 当前页数
     * @param pageItemCount 每页条目数
     */
    @GET("/api/share/getShareTop")
     Observable<BaseJson<RecommendBean>> getShareTop(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount, @Query("shareType") int shareType, @Query("shareTime") int shareTime);

    /** 验证短信验证码 */
    @POST("/api/code/validateCode")
    Observable<BaseJson<Object>> validateCode(@Query("mobile") String mobile, @Query("code") String code, @Query("type") int type);

    /** 获取分享链接 */
    @GET("/api/share/getShareUrl")
    Observable<BaseJson<SharePrizeBean>> getShareUrl();

    /** 发送邮箱验证码 */
    @POST("/api/code/sendEmailCode")
    Observable<BaseJson<Object>> sendEmailCode(@Query("email") String mobile, @Query("type") int type);

}
