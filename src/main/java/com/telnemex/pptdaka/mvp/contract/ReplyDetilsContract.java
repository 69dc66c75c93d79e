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
 * Replies of one discussion on its detail screen, with deleting a reply.
 */
public interface ReplyDetilsContract {
    interface ReplyDetilsRvView extends IView {
        void setupReplyAdapter(ForwardRyAdapter forwardRyAdapter);

        /** A reply was deleted; the list loads again. */
        void onRetry();

        void updateReplyCount(List<PptReplyListBean> pptReplyListBeans);

        Context getContext();
    }

    interface Model extends IModel {
        Observable<BaseJson<List<PptReplyListBean>>> loadReplies(String discussionId, String customerId, String unionId);

        Observable<BaseJson<Object>> deleteReply(String customerId, String assessmentId);
    }
}
