/*
 * Pairs a view that shows one TodayStudyRecordBean with a model that fetches that bean, wrapped in
 * BaseJson, without arguments.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.TodayStudyRecordBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface TodayStudyRecordContract {
    //定义View接口
    interface View2 extends IView {
        void showTodayStudyRecord(TodayStudyRecordBean bean);
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<TodayStudyRecordBean>> getTodayStudyRecord();
    }
}
