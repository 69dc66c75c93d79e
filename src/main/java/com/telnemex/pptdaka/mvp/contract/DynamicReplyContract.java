/*
 * Pages replies under a dynamic id, posts a reply with dynamic, info and reply ids plus its text,
 * and deletes a reply by id. The view takes a DynamicReplyAdapter. It receives a long id through
 * onReplyDeleted, the same type that deleteReply takes.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.adapter.DynamicReplyAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.DynamicDatelsReplyChildBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DynamicReplyContract {
    interface DynamicReplyView extends IView {
        void hideLoading3();

        void setReplyAdapter(DynamicReplyAdapter dynamicReplyAdapter);

        Activity getActivityContext();

        void onReplyDeleted(long id);
    }

    interface DynamicReplyModel extends IModel {
        Observable<BaseJson<List<DynamicDatelsReplyChildBean>>> getReplies(long id, int index, int i);

        /**
         * Three long ids come before the text, so argument order matters.
         */
        Observable<BaseJson<Object>> postReply(long dynamicId, long info_id,long reply_id,String notice_content);

        Observable<BaseJson<Object>> deleteReply(long id);
    }
}
