/*
 * The model sends one request with the text for unionId, and the view is told through
 * onPublishSucceeded.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;

import io.reactivex.Observable;

/**
 * Posting a new discussion on a PPT.
 */
public interface PublishDiscussionContract {
    interface PublishDiscussionView extends IView {
        void onPublishSucceeded();
    }

    interface Model extends IModel {
        /**
         * The answer has no typed data, only the BaseJson envelope.
         */
        Observable<BaseJson<Object>> submitDiscussion(String customerId, String unionId, String content);
    }
}
