/*
 * Submits a comment on a dynamic id with its content and comment type, and reports the outcome to
 * the view as an int through showCommentResult.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CommentContract {
    interface CommentView extends IView {
        void showCommentResult(int result);
    }

    interface CommentModel extends IModel {
        Observable<BaseJson<Object>> submitComment(long dynamicId, String content, int commentType);
    }
}
