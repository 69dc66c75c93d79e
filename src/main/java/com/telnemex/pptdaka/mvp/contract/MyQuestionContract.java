/*
 * Couples a view that shows MyQuestionBean lists, holds a MyQuestionAdapter and exposes its
 * Activity with a model that lists, deletes and changes the state of questions.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.adapter.MyQuestionAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyQuestionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MyQuestionContract {
    //定义View接口
    interface View2 extends IView {
        void showMyQuestions(List<MyQuestionBean> object);

        void setPresenter(MyQuestionAdapter adapter);

        Activity getActivity();
    }

    //定义Model接口
    interface Model extends IModel {
        /**
         * Two int filters and a String order shape the list; no paging arguments are taken.
         */
        Observable<BaseJson<List<MyQuestionBean>>> getMyQuestions(int followUser, int mustPayFirst, String order);

        /**
         * Same int id and int status shape as MyAnswerContract's updateAnswerState.
         */
        Observable<BaseJson<Object>> updateQuestionState(int id, int status);

        Observable<BaseJson<Object>> deleteQuestion(int answerId);
    }
}
