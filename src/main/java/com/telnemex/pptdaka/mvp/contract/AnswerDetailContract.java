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

        void onLikeSuccess();
    }

    interface Model extends IModel {

        Observable<BaseJson<AnswerDetailBean>> loadAnswerDetail(int answerId);

        /**
         * Liking and cancelling are separate calls. likeAnswer also carries an isLike int.
         */
        Observable<BaseJson<Object>> likeAnswer(int answerId, int isLike);

        Observable<BaseJson<AnswerCommentBean>> loadAnswerComments(int page, int pageSize, int answerId);

        /**
         * anonymous is passed as a String, not a boolean or int.
         */
        Observable<BaseJson<Object>> submitAnswerComment(int answerId, String content, String anonymous);

        Observable<BaseJson<Object>> cancelLikeAnswer(int answerId);

        /**
         * Needs only the answer id, unlike deleteAnswer in QuestionDetailContract.
         */
        Observable<BaseJson<Object>> deleteAnswer(int answerId);
    }
}
