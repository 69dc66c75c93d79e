/*
 * Couples a view that shows MyGiveCourseBean lists and holds a GiveCourseAdapter with a model that
 * pages given courses and updates or cancels one.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.GiveCourseAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.me.MyGiveCourseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MyGiveCourseContract {
    //定义View接口
    interface View2 extends IView {
        void showMyGiveCourses(List<MyGiveCourseBean> courses);

        void setPresenter(GiveCourseAdapter adapter);
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<List<MyGiveCourseBean>>> getMyGiveCourses(int pageNum, int pageSize);

        /**
         * Argument order differs between update (pptId, openid, date) and cancel (openid, pptId),
         * so calls must match each signature.
         */
        Observable<BaseJson<Object>> updateGiveCourse(int pptId, String openid, String date);

        Observable<BaseJson<Object>> cancelGiveCourse(String openid, int pptId);
    }
}
