package com.telnemex.pptdaka.mvp.model.api;

import com.telnemex.pptdaka.mvp.model.bean.StudyAchievementBean;
import com.telnemex.pptdaka.mvp.model.bean.TodayStudyRecordBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.MyLikePPTBean;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTStoreListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * desc: 学习相关接口
 */
public interface StudyApi {

    /**
     * todayStudyRecord fragment
     * request the data of initData view
     */
    @GET("/api/study/getTodayStudyCard")
    Observable<BaseJson<TodayStudyRecordBean>> getTodayStudyCard();


    /**
     * pptStore fragment
     * request the data of pptStore
     */
    @GET("/api/coursePurchase/getCourses")
    Observable<BaseJson<PPTStoreListBean>> getCoursePurchases(@Query("current") int currentPage, @Query("size") int numberPerPage);


    /**
     * 我喜欢（收藏）的PPT
     */
    @GET("/api/unionStore/getStoreList")
    Observable<BaseJson<MyLikePPTBean>> getPptStoreList(@Query("current") int currentPage, @Query("size") int numberPerPage);

    /**
     * 批量删除学习记录
     */
    @POST("/api/coursePlayRecord/batchDelStudyRecord")
    Observable<BaseJson<Object>> batchDeleteStudyRecords(@Query("studyIds") String studyIds);

    /**
     * 服务商合作回复
     */
    @POST("/api/unionAssessment/replyAssessment")
    Observable<BaseJson<Object>> replyAssessment(@Body RequestBody body);


    /**
     * 查询当前用户该课程是否收藏
     */
    @POST("/api/unionStore/isStoreByUnionId")
    Observable<BaseJson<Object>> isStoreByUnionId(@Body RequestBody body);

    /**
     * 查询个人历史课程回听
     */
    @GET("/api/coursePlayRecord/getStudyRecordList")
    Observable<BaseJson<List<MyStudyBean>>> getStudyRecordList(@Query("current") int currentPage, @Query("size") int numberPerPage);

    /**
     * 获取我的学习成就
     */
    @GET("/api/study/getStudyAchievement")
    Observable<BaseJson<StudyAchievementBean>> getStudyAchievement();
}
