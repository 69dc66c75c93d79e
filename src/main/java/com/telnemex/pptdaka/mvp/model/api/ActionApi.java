/*
 * Declares the Retrofit endpoints for the social feed: listing, reading, posting, forwarding,
 * liking, commenting on and deleting posts, plus visitor records, notification messages, a video
 * upload credential and activity management. Retrofit builds the implementation at runtime. Each
 * method returns an Observable whose HTTP call runs when it is subscribed, and the response is
 * converted into a BaseJson wrapper around the typed data. Reads are GETs with @Query parameters,
 * and most writes are POSTs carrying a caller-built RequestBody. delAction, delActionComment and
 * delAccessList are declared as GETs, identified only by their query values.
 */
package com.telnemex.pptdaka.mvp.model.api;

import com.telnemex.pptdaka.mvp.model.bean.ActivityManageBean;
import com.telnemex.pptdaka.mvp.model.bean.DynamicLikeListBean;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.bean.DynamicNotificationBean;
import com.telnemex.pptdaka.mvp.model.bean.PPTNotificationBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.CommentRyBean;
import com.telnemex.pptdaka.mvp.model.bean.home.ForwardListBean;
import com.telnemex.pptdaka.mvp.model.bean.main.DynamicDatelsReplyChildBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.VisiteMeFrgRyBean;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoUploadAuthBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paging calls take a page number and a page size, but the wire keys differ. Feed, comment and
 * message lists use pageNo and pageSize. getActivityByCustomerId uses pageIndex and pageItemCount,
 * and its userID argument is sent as customerId. getAliVideoUploadAuth sends the fileSize query
 * from the argument named filePath. Its path also lacks the leading slash, so Retrofit resolves it
 * against the base URL's own path, while every other path here starts at the host root. A null
 * String argument, such as customerId, leaves that query key out of the URL.
 */
public interface ActionApi {

    //获取动态列表
    @GET("/api/action/getActionList")
    Observable<BaseJson<List<DynamicListBean>>> getActionList(@Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取动态详情
    @GET("/api/action/getActionDetail")
    Observable<BaseJson<DynamicListBean>> getActionDetail(@Query("actionId") long actionId);

    //获取动态转发列表
    @GET("/api/actionFlow/getActionFlowList")
    Observable<BaseJson<List<ForwardListBean>>> getActionFlowList(@Query("actionId") long actionId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取动态点赞列表
    @GET("/api/actionComment/getLikeActionList")
    Observable<BaseJson<List<DynamicLikeListBean>>> getLikeActionList(@Query("actionId") long actionId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取动态评论列表
    @GET("/api/actionComment/getActionCommentList")
    Observable<BaseJson<List<CommentRyBean>>> getActionCommentList(@Query("actionId") long actionId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取动态评论回复列表
    @GET("/api/actionComment/getActionReplyList")
    Observable<BaseJson<List<DynamicDatelsReplyChildBean>>> getActionReplyList(@Query("commentId") long commentId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //删除动态
    @GET("/api/action/delAction")
    Observable<BaseJson<Object>> delAction(@Query("actionId") long actionId);

    //删除评论
    @GET("/api/actionComment/delActionComment")
    Observable<BaseJson<Object>> delActionComment(@Query("commentId") long commentId);

    //关注客户
    @POST("/api/relation/isFollow")
    Observable<BaseJson<Object>> isFollow(@Body RequestBody obj);

    //获取客户动态列表
    @GET("/api/action/getActionByCustomerId")
    Observable<BaseJson<List<DynamicListBean>>> getActionByCustomerId(@Query("customerId") String customerId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //访问过我的
    @GET("/api/access/getAccessList")
    Observable<BaseJson<List<VisiteMeFrgRyBean>>> getAccessList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //清空访问记录
    @GET("/api/access/delAccessList")
    Observable<BaseJson<Object>> delAccessList();

    //转发动态
    @POST("/api/actionFlow/flow")
    Observable<BaseJson<Object>> flowAction(@Body RequestBody obj);

    //发布动态
    @POST("/api/action/publishAction")
    Observable<BaseJson<Object>> publishAction(@Body RequestBody obj);

    //获取动态消息
    @GET("/api/actionMessage/getActionMsg")
    Observable<BaseJson<List<DynamicNotificationBean>>> getActionMessage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //发布评论
    @POST("/api/actionComment/commentAction")
    Observable<BaseJson<Object>> commentAction(@Body RequestBody obj);

    //评论点赞
    @POST("/api/actionComment/isLikeActionComment")
    Observable<BaseJson<Object>> isLikeActionComment(@Body RequestBody obj);

    //动态点赞
    @POST("/api/action/isLikeAction")
    Observable<BaseJson<Object>> isLikeAction(@Body RequestBody obj);

    //回复评论
    @POST("/api/actionComment/replyComment")
    Observable<BaseJson<Object>> replyComment(@Body RequestBody obj);

    /**
     * 阿里视频上传凭证
     */
    @GET("api/video/getAliVideoUploadAuth")
    Observable<BaseJson<VideoUploadAuthBean>> getAliVideoUploadAuth(@Query("title") String fileNameTitle, @Query("fileName") String fileNameSuffix, @Query("fileSize") long filePath,
                                                                    @Query("cateId") String cateId, @Query("description") String description, @Query("tags") String tags);

    //获取通知消息
    @GET("/api/unionMessage/getUnionMsg")
    Observable<BaseJson<List<PPTNotificationBean>>> getUnionMessage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取活动列表
    @GET("/api/activity/getActivityByCustomerId")
    Observable<BaseJson<List<ActivityManageBean>>> getActivityByCustomerId(@Query("customerId") String userID, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);

    //活动管理，活动删除
    @POST("/api/activity/delActivity")
    Observable<BaseJson<Object>> delActivity(@Body RequestBody obj);
    //活动管理，活动下线
    @POST("/api/activity/offlineActivity")
    Observable<BaseJson<Object>> offlineActivity(@Body RequestBody obj);

    /**
     * Posts the RequestBody exactly as the caller built it, because a RequestBody parameter
     * bypasses the JSON converter. The caller therefore chooses the media type and encoding, as it
     * also does for delActivity and offlineActivity above. The reply's data is typed Object, so no
     * specific bean is parsed for it. Nothing is sent until the returned Observable is subscribed,
     * and each new subscription sends the request again.
     */
    @POST("/api/activity/addActivityHandle")
    Observable<BaseJson<Object>> addActivityHandle(@Body RequestBody requestBody);
}
