package com.telnemex.pptdaka.mvp.model.api.service;

import com.telnemex.pptdaka.mvp.model.bean.EntryBean.ReplyEntry;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptLikeListBean;
import com.telnemex.pptdaka.mvp.model.bean.home.PptReplyListBean;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * PPT discussions (点评): the list of a PPT, posting, liking and deleting one, and its replies and
 * likes. A discussion is an "assessment" to the server; its id is the commentId of the beans.
 */
public interface PptApiService {

    /**
     * 讨论列表
     *
     * @param sortType 0 by likes (热门), 1 newest first
     */
    @GET("/api/unionAssessment/getAssessmentList")
    Observable<BaseJson<PptDiscussionBean>> getDiscussionList(@Query("customerId") String customerId, @Query("unionId") String unionId,
                                                               @Query("sortType") String sortType, @Query("pageIndex") String pageIndex,
                                                               @Query("pageItemCount") String pageItemCount);

    /** 发表讨论: customerId, unionId, assessmentContent */
    @POST("/api/unionAssessment/addAssessment")
    Observable<BaseJson<Object>> addDiscussion(@Body RequestBody body);

    /** 讨论点赞: customerId, likeType (1 like, 0 unlike), unionId, assessmentId */
    @POST("/api/unionAssessment/likeAssessment")
    Observable<BaseJson<Object>> likeDiscussion(@Body RequestBody body);

    /** 删除讨论: customerId, assessmentId */
    @POST("/api/unionAssessment/delAssessment")
    Observable<BaseJson<Object>> deleteDiscussion(@Body RequestBody body);

    /** 回复讨论 */
    @POST("/api/unionAssessment/replyAssessment")
    Observable<BaseJson<Object>> replyDiscussion(@Body ReplyEntry replyEntry);

    /** 讨论的回复列表 */
    @GET("/api/unionAssessment/getReplyList")
    Observable<BaseJson<List<PptReplyListBean>>> getReplyList(@Query("assessmentId") String assessmentId, @Query("unionId") String unionId,
                                                              @Query("customerId") String customerId);

    /** 删除回复: customerId, assessmentId (the reply's id) */
    @POST("/api/unionAssessment/delReply")
    Observable<BaseJson<Object>> deleteReply(@Body RequestBody body);

    /** 讨论的点赞列表 */
    @GET("/api/unionAssessment/getLikeList")
    Observable<BaseJson<List<PptLikeListBean>>> getLikeList(@Query("assessmentId") String assessmentId, @Query("unionId") String unionId,
                                                            @Query("customerId") String customerId);
}
