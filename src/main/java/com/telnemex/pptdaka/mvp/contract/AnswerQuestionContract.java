/*
 * Pairs a view that displays one MyAnswerQuestionBean with a model that fetches that bean wrapped
 * in BaseJson and submits an answer by its int id.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerQuestionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AnswerQuestionContract {
    //定义View接口
    interface View2 extends IView {
        void showAnswerQuestion(MyAnswerQuestionBean bean);
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<MyAnswerQuestionBean>> getAnswerQuestion();

        /**
         * The payload is typed Object, so any response body type fits this signature.
         */
        Observable<BaseJson<Object>> submitAnswer(int answerId);
    }
}
