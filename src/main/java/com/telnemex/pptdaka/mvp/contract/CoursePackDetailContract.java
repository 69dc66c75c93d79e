/*
 * The model fetches a pack's courses keyed only by a customer id string, as CourseListBean entries
 * nested in CoursePackDetailBean. The view shows that list once it is taken out of BaseJson.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CoursePackDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface CoursePackDetailView extends IView {
        void showCoursePackDetail(List<CoursePackDetailBean.CourseListBean> list);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface CoursePackDetailModel extends IModel {
        Observable<BaseJson<List<CoursePackDetailBean.CourseListBean>>> getCoursePackDetail(String customerId);
    }
}
