/*
 * Declares the Retrofit endpoints for courses, course packs, teachers, evaluations, course Q&A,
 * coupons and payments, plus a streaming file download. Each typed method returns an Observable,
 * and Retrofit converts the response into a BaseJson wrapper around the data; only getFileByUrl
 * hands back the raw body. Every write here puts its values in the query string rather than a
 * request body, so the POSTs go out with an empty body. getCourseSchedule and getCourseList are
 * identical GETs to one path with one key. Retrofit omits any @Query whose argument is null, so
 * passing null for couponId or parentId drops that key.
 */
package com.telnemex.pptdaka.mvp.model.api;

import com.telnemex.pptdaka.mvp.model.bean.AvailableCouponsBean;
import com.telnemex.pptdaka.mvp.model.bean.SectionMaterialsBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.telnemex.pptdaka.mvp.model.bean.course.TeacherInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerCommentBean;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerNoticeBean;
import com.telnemex.pptdaka.mvp.model.bean.question.CommentNoticeBean;
import com.telnemex.pptdaka.mvp.model.bean.question.PlayCourseQABean;
import com.telnemex.pptdaka.mvp.model.bean.question.QuestionAnswerBean;
import com.telnemex.pptdaka.mvp.model.bean.question.QuestionDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.TradeBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @describe 课程详情
 */

public interface CourseApi {


    //获取课程组合详情
    @GET("/api/coursePack/getCoursePackDetail")
    Observable<BaseJson<CoursePackDetailBean>> getCoursePackDetail(@Query("coursePackId") String coursePackId) ;

    //根据课程ID获取评论列表
    @GET("/api/courseEvaluation/getEvaluationByCourseId")
    Observable<BaseJson<EvaluationBean>>getEvaluationByCourseId(@Query("courseId")String courseId, @Query("current")int current, @Query("size")int size);

    //多个课程第三方支付
    @POST("/api/order/thirdPayCourses")
    Observable<BaseJson<TradeBean>> thirdPayCourses(@Query("courseIds") String courseIds, @Query("couponId")String couponId);


    //购买课程组合，使用优惠券
    @POST("/api/coursePack/payCoursePack/v2")
    Observable<BaseJson<Object>> payCoursePack(@Query("coursePackId") String coursePackId, @Query("couponId")String couponId, @Query("type")String type);

    //保存播放记录
    @POST("/api/coursePlayRecord/saveStudyRecord")
    Observable<BaseJson<Object>> saveStudyRecord(@Query("courseId") Long courseId, @Query("sectionId")Long sectionId, @Query("playDuration")int playDuration, @Query("realDuration") int realDuration);

    //获取课程问答列表
    @GET("/api/question/getCourseQuestionList")
    Observable<BaseJson<List<PlayCourseQABean>>> getCourseQuestionList(@Query("current") int current, @Query("size") int size, @Query("courseId")int courseId,
                                                                       @Query("sectionId")int sectionId, @Query("pageNum")String pageNum, @Query("type")int type);

    //获取问题的回答列表
    @GET("/api/answer/getQuestionAnswerList")
    Observable<BaseJson<QuestionAnswerBean>> getQuestionAnswerList(@Query("questionId") int questionId, @Query("current") int current, @Query("size") int size);


    //获取问题详情
    @GET("/api/question/getQuestionDetails")
    Observable<BaseJson<QuestionDetailBean>> getQuestionDetails(@Query("questionId") int questionId);


    //获取回答详情
    @GET("/api/answer/getAnswerDetails")
    Observable<BaseJson<AnswerDetailBean>> getAnswerDetails(@Query("answerId") int answerId);


    //获取答案评论列表
    @GET("/api/answerComment/getAnswerCommentList")
    Observable<BaseJson<AnswerCommentBean>> getAnswerCommentList(@Query("current") int current, @Query("size") int size, @Query("answerId") int answerId);

    //添加问题
    @POST("/api/question/addQuestion")
    Observable<BaseJson<Object>> addQuestion(@Query("courseId") int courseId, @Query("sectionId") int sectionId, @Query("pageNum") int pageNum, @Query("textContent") String textContent, @Query("imgContent") String imgContent);


    //获取ppt课程详情信息
    @GET("/api/course/getCourseDetail")
    Observable<BaseJson<CourseDetailBean>> getCourseDetail(@Query("courseId") String courseId);

    //获取老师所有评论
    @GET("/api/teacher/getStudentEvaluation")
    Observable<BaseJson<EvaluationBean>> getStudentEvaluation(@Query("teacherId") String teacherId, @Query("current") int current, @Query("size") int size);

    //老师信息
    @GET("/api/teacher/getTeacherInfo")
    Observable<BaseJson<TeacherInfoBean>> getTeacherInfo(@Query("teacherId") String teacherId);

    //老师所有课程
    @GET("/api/teacher/getCourseByTeacher")
    Observable<BaseJson<List<CourseListBean>>> getCourseByTeacher(@Query("teacherId") String teacherId, @Query("current") int pageIndex, @Query("size") int pageItemCount);

    @Streaming
    @GET
    Flowable<ResponseBody> getFileByUrl(@Url String url);

    //获取课程表
    @GET("/api/course/getCourseList")
    Observable<BaseJson<CourseScheduleBean>> getCourseSchedule(@Query("courseId") String courseId);

    //获取课程表
    @GET("/api/course/getCourseList")
    Observable<BaseJson<CourseScheduleBean>> getCourseList(@Query("courseId") String courseId);

    //支付课程
    @POST("/api/course/payCourse/v2")
    Observable<BaseJson<Object>> payCourseV2(@Query("courseId") String courseId, @Query("couponId") String couponId, @Query("type") String type);

    //获取当前赠送课程ID
    @GET("/api/courseGift/getCurrentCourseGiftId")
    Observable<BaseJson<String>> getCurrentCourseGiftId(@Query("resourceId") String resourceId, @Query("resourceType") String resourceType);

    //评价课程
    @POST("/api/course/evaluationCourse")
    Observable<BaseJson<Object>> evaluateCourse(@Query("courseId") String courseId, @Query("courseGrade") String courseGrade, @Query("content") String content);

    //删除评论
    @POST("/api/answerComment/delAnswerComment")
    Observable<BaseJson<Object>> delAnswerComment(@Query("id") int id);

    //添加回答评论
    @POST("/api/answerComment/addAnswerComment")
    Observable<BaseJson<Object>> addAnswerComment(@Query("answerId") int answerId, @Query("commentContent") String commentContent, @Query("parentId") String parentId);

    //添加回答
    @POST("/api/answer/addAnswer")
    Observable<BaseJson<Object>> addAnswer(@Query("questionId") int questionId, @Query("textContent") String textContent, @Query("imgContent") String imgContent, @Query("answerId") String answerId);


    //支付多个课程
    @POST("/api/order/payCourses")
    Observable<BaseJson<Object>> payCourse(@Query("courseIds") String courseIds,
                                           @Query("couponId") String couponId);

    //赠送课程
    @POST("/api/courseGift/giveCourse")
    Observable<BaseJson<Object>> giveCourse(@Query("id") String id, @Query("mobile") String mobile, @Query("code") String code);

    //获取视频头尾链接
    @GET("/api/share/getHeadTailVideo")
    Observable<BaseJson<String>> getHeadTailVideo();


    //查询优惠卷
    @GET("/api/coupon/getAvailableCoupons")
    Observable<BaseJson<List<AvailableCouponsBean>>> getAvailableCoupons(@Query("type") String type, @Query("resourceId") String resourceId, @Query("resourceIds") String resourceIds);


    /**
     * Starts a third-party payment for a course pack and, unlike payCoursePack, returns a
     * TradeBean rather than untyped data. The branchType argument is sent under the key type, and
     * a null couponId is left out entirely. For example, thirdPayCoursePack("12", null, "x") sends
     * POST /api/coursePack/thirdPayCoursePack?coursePackId=12&type=x with an empty body. Retrofit
     * URL-encodes each value before adding it, so callers pass the values unencoded.
     */
    @POST("/api/coursePack/thirdPayCoursePack")
    Observable<BaseJson<TradeBean>> thirdPayCoursePack(@Query("coursePackId")String coursePackId, @Query("couponId")String couponId, @Query("type")String branchType);

    /**
     * Single-course counterpart of thirdPayCoursePack, with the same parameter shape and TradeBean
     * result, against /api/course/thirdPayCourse. thirdPayCourses above instead takes courseIds
     * and has no type key. The non-third-party sibling payCourseV2 uses the /v2 path and returns
     * untyped data. Calling this method only builds the Observable: the POST is made on
     * subscription, and subscribing twice posts twice, which matters for a payment call.
     */
    @POST("/api/course/thirdPayCourse")
    Observable<BaseJson<TradeBean>> thirdPayCourse(@Query("courseId") String courseId, @Query("couponId")String couponId, @Query("type")String branchType);

    //获取待购买课程列表
    @GET("/api/order/getCourseList")
    Observable<BaseJson<List<CoursePackDetailBean.CourseListBean>>> getOrderCourseList(@Query("courseIds") String courseIds);

    //获取阶段对应资料
    @GET("/api/sectionMaterials/getSectionMaterialsList")
    Observable<BaseJson<List<SectionMaterialsBean>>> getSectionMaterialsList(@Query("sectionId") int sectionId);

    /**
     * 我的答疑--评论消息通知
     *
     * @param current 第几页
     * @param size    每页多少条结果
     */
    @GET("/api/messageAnswerComment/getMessageAnswerCommentList")
    Observable<BaseJson<List<CommentNoticeBean>>> getMessageAnswerCommentList(@Query("current") int current, @Query("size") int size);

    /**
     * 我的答疑--回答消息通知
     *
     * @param current 第几页
     * @param size    每页多少条结果
     */
    @GET("/api/messageAnswer/getMessageAnswerList")
    Observable<BaseJson<List<AnswerNoticeBean>>> getMessageAnswerList(@Query("current") int current, @Query("size") int size);



}
