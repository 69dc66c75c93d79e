package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerCommentBean;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerDetailBean;
import com.telnemex.pptdaka.mvp.adapter.AnswerCommentAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AnswerDetailContract {

    interface View2 extends IView {

        void showAnswerDetail(AnswerDetailBean answerDetailBean);

        void showLikeCount(int isLike);

        void showCommentCount(int commentsCount);

        void showCommentList(AnswerCommentAdapter adapter2);

        void onCommentPublished();
    }

    interface Model extends IModel {

        Observable<BaseJson<AnswerDetailBean>> loadAnswerDetail(int answerId);

        /**
         * isLike is the like type: 1 likes the answer, 2 takes the like back.
         */
        Observable<BaseJson<Object>> likeAnswer(int answerId, int isLike);

        Observable<BaseJson<AnswerCommentBean>> loadAnswerComments(int page, int pageSize, int answerId);

        /**
         * The third value is the id of the comment replied to, as a String ("" for none).
         */
        Observable<BaseJson<Object>> submitAnswerComment(int answerId, String content, String anonymous);

        /**
         * Deletes the answer itself.
         */
        Observable<BaseJson<Object>> cancelLikeAnswer(int answerId);

        /**
         * Deletes one comment of the answer; it takes the comment's id.
         */
        Observable<BaseJson<Object>> deleteAnswer(int answerId);
    }
}
