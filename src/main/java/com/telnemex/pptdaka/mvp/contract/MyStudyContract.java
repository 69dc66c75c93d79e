/*
 * Lists studies page by page through an adapter and can load a course schedule by course id; the
 * view also provides a Context.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.content.Context;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.telnemex.pptdaka.mvp.adapter.MyStudyAdapter3;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MyStudyContract {

    interface View2 extends IView {

        void showMyStudyList(MyStudyAdapter3 myStudyAdapter3);

        Context getAppContext();
    }

    interface Model extends IModel {
        /**
         * page and pageSize choose the page; the list comes inside a BaseJson envelope.
         */
        Observable<BaseJson<List<MyStudyBean>>> loadMyStudies(int page, int pageSize);

        /**
         * 课表
         */
        Observable<BaseJson<CourseScheduleBean>> loadStudyCourseSchedule(String courseId);
    }
}
