/*
 * Couples a view that shows MyAnswerBean lists, holds a MyAnswerAdapter and exposes its Activity
 * with a model that lists, deletes and changes the state of answers. Model results arrive wrapped
 * in BaseJson.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.adapter.MyAnswerAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MyAnswerContract {
    //定义View接口
    interface View2 extends IView {
        Activity getActivity();

        void showMyAnswers(List<MyAnswerBean> object);

        void setPresenter(MyAnswerAdapter adapter);
    }

    //定义Model接口
    interface Model extends IModel {
        /**
         * Identifies the answer only by an int id.
         */
        Observable<BaseJson<Object>> deleteAnswer(int answerId);

        Observable<BaseJson<Object>> updateAnswerState(int id, int status);

        /**
         * Three int filters and one String qaType narrow the list; the result is the whole list,
         * not a page.
         */
        Observable<BaseJson<List<MyAnswerBean>>> getMyAnswers(int followUser, int questionId, String qaType, int isPublic);
    }
}
