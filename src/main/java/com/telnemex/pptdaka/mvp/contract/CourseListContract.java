/*
 * Declares the course list MVP pair. The model pages courses by attribute, customer, isRead and
 * skuRelations, and collects a course by sku id. The view either gets the list itself or a
 * BaseQuickAdapter to attach.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CourseListContract {
    interface CourseListView extends IView {
        void showCourses(List<CourseListBean> list);
        void setAdapter(com.chad.library.adapter.base.BaseQuickAdapter adapter);
    }

    interface CourseListModel2 extends IModel {
        Observable<BaseJson<List<CourseListBean>>> getCourses(String courseAttri, String customerId, int pageNum, int isRead , int skuRelations);
        Observable<BaseJson<Object>> collectCourse(String skuId, String customerId);
    }
}
