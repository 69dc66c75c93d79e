/*
 * The view takes the adapter that shows the replies and supplies a Context. The model loads the
 * replies for one assessmentId and unionId as a single list for customerId, wrapped in BaseJson.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.telnemex.pptdaka.mvp.adapter.list.ForwardRyAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptReplyListBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The reply list of one discussion.
 */
public interface ForwardRyContract {
    interface ReplyRyView extends IView {
        void setReplyAdapter(ForwardRyAdapter forwardRyAdapter);

        Context getContext();
    }

    interface Model extends IModel {
        /**
         * The Observable carries the whole reply list in one BaseJson; there is no paging
         * parameter.
         */
        Observable<BaseJson<List<PptReplyListBean>>> loadForwardReplies(String customerId, String assessmentId, String unionId);
    }
}
