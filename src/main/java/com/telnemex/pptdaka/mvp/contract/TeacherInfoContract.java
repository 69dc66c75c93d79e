/*
 * Backs a teacher profile: by compere id the model loads the profile, a page of courses and a page
 * of evaluations, and the view has one show method for each.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.telnemex.pptdaka.mvp.model.bean.course.TeacherInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TeacherInfoContract {

    interface View2 extends IView {
        void showTeacherEvaluations(EvaluationBean evaluationBean);

        void showTeacherInfo(TeacherInfoBean teacherInfoBean);

        /**
         * Courses reach the view as a plain list, not through an adapter.
         */
        void showTeacherCourses(List<CourseListBean> courses);
    }

    interface Model extends IModel {

        Observable<BaseJson<TeacherInfoBean>> loadTeacherInfo(String compereId);

        Observable<BaseJson<List<CourseListBean>>> loadTeacherCourses(String compereId, int page, int pageSize);

        Observable<BaseJson<EvaluationBean>> loadTeacherEvaluations(String compereId, int page, int pageSize);
    }
}
