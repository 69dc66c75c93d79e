/*
 * Backs a question detail page with its answers: the model loads, rates and deletes the question,
 * pages its answers and has a two-id deleteAnswer call, while the view shows the detail, status,
 * answer adapter and page index.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.QuestionAnswerBean;
import com.telnemex.pptdaka.mvp.model.bean.question.QuestionDetailBean;
import com.telnemex.pptdaka.mvp.adapter.QuestionAnswerAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 问题详情  与回答列表
 */
public interface QuestionDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showQuestionDetail(QuestionDetailBean bean);

        /**
         * questionStatus is an int code passed to the view separately from the detail bean.
         */
        void showQuestionStatus(int questionStatus);

        void showAnswerList(QuestionAnswerAdapter adapter);

        void showPageIndex(int page);
    }

    interface Model extends IModel {

        Observable<BaseJson<QuestionDetailBean>> loadQuestionDetail(int questionId);

        /**
         * rateVal is an int sent with the question id; the reply carries no typed payload.
         */
        Observable<BaseJson<Object>> rateQuestion(int questionId, int rateVal);

        Observable<BaseJson<QuestionAnswerBean>> loadQuestionAnswer(int page, int pageSize, int questionId);

        Observable<BaseJson<Object>> deleteQuestion(int questionId);

        /**
         * Likes (type 1) or unlikes (type 2) an answer: the answer id comes first, the type
         * second.
         */
        Observable<BaseJson<Object>> deleteAnswer(int answerId, int questionId);
    }
}
