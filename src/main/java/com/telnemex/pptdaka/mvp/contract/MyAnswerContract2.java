/*
 * Shows an answered-question summary and a paged list of online answers, which the view receives
 * wrapped in an adapter.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerQuestionBean;
import com.telnemex.pptdaka.mvp.model.bean.question.OnlineAnswerBean;
import com.telnemex.pptdaka.mvp.adapter.AnswerQuestionAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MyAnswerContract2 {

    interface View2 extends IView {

        void showOnlineAnswerList(AnswerQuestionAdapter adapter);

        void showMyAnswerQuestion(MyAnswerQuestionBean questionBean);
    }

    interface Model extends IModel {

        Observable<BaseJson<MyAnswerQuestionBean>> loadMyAnswerQuestion();

        /**
         * answerState and programType filter the list; page and pageSize pick the page.
         */
        Observable<BaseJson<List<OnlineAnswerBean>>> loadOnlineAnswers(int answerState, int programType, int page, int pageSize);
    }
}
