/*
 * Pages the study list by page index and page size, and removes an entry by a String. The view
 * takes a raw BaseQuickAdapter, so any adapter subtype fits.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyListContract {
    interface StudyListView extends IView {
        void setStudyAdapter(BaseQuickAdapter adapter);
    }

    interface StudyListModel extends IModel {
        Observable<BaseJson<Object>> removeStudy(String s);

        Observable<BaseJson<List<MyStudyBean>>> getStudyList(int mPageIndex, int mPageSize);
    }
}
