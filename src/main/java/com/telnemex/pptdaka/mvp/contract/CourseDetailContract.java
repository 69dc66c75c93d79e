/*
 * Serves a course detail screen: the model loads a course, its pack by activity id, its schedule
 * and paged evaluations, and can buy a course with a coupon, while the view gets one show method
 * per result plus a purchase callback.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CourseDetailContract {

    interface View2 extends IView {
        void showCourseDetail(CourseDetailBean courseDetailBean);

        void showCoursePackDetail(CoursePackDetailBean coursePackDetailBean);//课程包

        void showCourseSchedule(CourseScheduleBean courseScheduleBean);//课表

        void showCourseEvaluation(EvaluationBean evaluationBean);//评论

        /**
         * Receives the courseId of the course that was bought.
         */
        void buyCourseSuccess(String courseId);
    }

    interface Model extends IModel {
        Observable<BaseJson<CourseDetailBean>> loadCourseDetail(String courseId);

        Observable<BaseJson<EvaluationBean>> loadCourseEvaluation(String courseId, int page, int pageSize);

        /**
         * couponId is a String sent with the courseId; the reply has no typed payload.
         */
        Observable<BaseJson<Object>> buyCourse(String courseId, String couponId);

        Observable<BaseJson<CourseScheduleBean>> loadCourseSchedule(String courseId);

        Observable<BaseJson<CoursePackDetailBean>> loadCoursePackDetail(String activityId);
    }
}
