/*
 * Pairs a model that fetches one CourseScheduleBean keyed by a customer id string with a view that
 * shows it. The model returns the BaseJson envelope, while the view takes the bean alone.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CourseScheduleContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface CourseScheduleView extends IView {
        void showSchedule(CourseScheduleBean courseScheduleBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface CourseScheduleModel2 extends IModel {
        Observable<BaseJson<CourseScheduleBean>> getCourseSchedule(String customerId);
    }
}
