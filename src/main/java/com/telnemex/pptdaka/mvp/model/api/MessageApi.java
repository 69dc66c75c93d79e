/*
 * Declares the message-centre endpoints: the newest notice, paged system notifications, relation
 * lists, trade detail, account bill messages, and a read marker for each notification category.
 * Paging is named current/size for system messages but pageNo/pageSize for relations, so the two
 * cannot share one paging helper without renaming. getFriendRelation and getAttentionRelation call
 * the same path with the same parameters. They differ only in the bean type the list is parsed
 * into, so which one a caller picks decides only the deserialized shape. getTradeDetails names its
 * parameter type but sends it as tradeId. The read markers are parameterless GETs with an Object
 * payload.
 */
package com.telnemex.pptdaka.mvp.model.api;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.AttentionRyBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.NoticeFragmentRyBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.SystemNotificationRyBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * desc  : 消息模块相关接口
 */
public interface MessageApi {

    /**
     * 获取最新的通知
     */
    @GET("/api/systemMessage/getNewMessage")
    Observable<BaseJson<NoticeFragmentRyBean>> getNewMessage();

    /**
     * 系统通知
     */
    @GET("/api/messageSystem/getMessageList")
    Observable<BaseJson<List<SystemNotificationRyBean>>> getMessageList(@Query("current") int currentPage,
                                                                        @Query("size") int size);

    /**
     * * 获取关注、粉丝、黑名单
     */
    @GET("/api/relation/getRelation")
    Observable<BaseJson<List<FriendFrgRyBean>>> getFriendRelation(@Query("relationType") int relationType,
                                                                  @Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("customerId") String customerId);

    /**
     * 通知详情
     */
    @GET("/api/trade/getTradeDetails")
    Observable<BaseJson<BillNotificationRyBean>> getTradeDetails(@Query("tradeId") String type);

    /**
     * 获取账单通知
     */
    @GET("/api/accountMessage/getAccountMsg")
    Observable<BaseJson<List<BillNotificationRyBean>>> getAccountMessages();

    /**
     * * 获取关注、粉丝、黑名单
     */
    @GET("/api/relation/getRelation")
    Observable<BaseJson<List<AttentionRyBean>>> getAttentionRelation(@Query("relationType") int relationType,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("customerId") String customerId);

    /**
     * Takes one String under "ids", so a caller with several IDs must join them into a single
     * string in whatever form the server expects. The reply carries no typed payload.
     */
    @POST("/api/customerAccess/delHowHasSeenMe")
    Observable<BaseJson<Object>> delHowHasSeenMe(@Query("ids") String ids);

    /**
     * 阅读系统通知
     */
    @GET("/api/systemMessage/readSystemMsg")
    Observable<BaseJson<Object>> readSystemMsg();

    /**
     * 阅读互动通知
     */
    @GET("/api/actionMessage/readActionMessage")
    Observable<BaseJson<Object>> readActionMessage();

    /**
     * 阅读求助通知
     */
    @GET("/api/unionMessage/readUnionMessage")
    Observable<BaseJson<Object>> readUnionMessage();

    /**
     * 阅读账户通知
     */
    @GET("/api/accountMessage/readAccountMessage")
    Observable<BaseJson<Object>> readAccountMessage();

    /**
     * 获取粉丝阅读标记
     */
    @GET("/api/relation/readNewFansMessage")
    Observable<BaseJson<Object>> readNewFansMessage();
}
