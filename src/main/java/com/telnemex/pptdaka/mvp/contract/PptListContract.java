/*
 * Pages PPTBean lists with the same six arguments, in the same order, as PptHomeModel.getPptList.
 * The view only takes a PptListAdapter.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.PptListAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PptListContract {
    interface PptListView extends IView {
        void setPptListAdapter(PptListAdapter pptListAdapter);
    }

    interface PptListModel extends IModel {
        Observable<BaseJson<List<PPTBean>>> getPptPage(int startIndex, int pageCount, int lessonId, int pptType, int answerCount, int upCount);
    }
}
