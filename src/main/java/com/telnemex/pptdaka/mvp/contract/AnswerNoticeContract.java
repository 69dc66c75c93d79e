/*
 * Pairs a view that displays answer notices through an adapter with a model that fetches them page
 * by page.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerNoticeBean;
import com.telnemex.pptdaka.mvp.adapter.AnswerNoticeAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface AnswerNoticeContract {

    interface View2 extends IView {

        void showAnswerNoticeList(AnswerNoticeAdapter adapter);
    }

    interface Model extends IModel {
        /**
         * Returns one page of notices, chosen by page and pageSize, inside a BaseJson envelope.
         */
        Observable<BaseJson<List<AnswerNoticeBean>>> loadAnswerNotices(int page, int pageSize);
    }
}
