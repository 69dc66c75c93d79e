package com.telnemex.pptdaka.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;

import io.reactivex.Observable;

/**
 * One discussion with its replies and likes: replying to it, liking it, deleting it.
 */
public interface DiscussionDetailsContract {
    interface View extends IView {
        void onReplySubmitted();

        /** newStatus is the like state the server accepted. */
        void onLikeStatusChanged(int newStatus, String pptId, int commentId);

        /** The discussion was deleted, so the screen closes. */
        void onCloseRequested();
    }

    interface Model extends IModel {
        Observable<BaseJson<Object>> submitReply(String customerId, String assessmentId, String assessmentContent, String unionId);

        Observable<BaseJson<Object>> likeDiscussion(String customerId, int likeType, String unionId, String assessmentId);

        Observable<BaseJson<Object>> deleteReply(String customerId, String assessmentId);
    }
}
