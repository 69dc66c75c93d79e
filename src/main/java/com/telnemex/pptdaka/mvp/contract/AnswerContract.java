/*
 * Connects a view, which shows one AQUserBean and takes a MyAnswerAdapter, to a model that returns
 * Observables of BaseJson. The model fetches the user for a question id, submits an answer id with
 * an option id, and pages through a user's answers.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.MyAnswerAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.AQUserBean;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface AnswerContract {
    //对于经常使用的关于UI的方法可以定义到AnswerView中,在显示对话框,, 在show|hideLoading,
    interface AnswerView extends IView {
        void showAnswerUser(AQUserBean aqUserBean);

        void setAnswerAdapter(MyAnswerAdapter myAnswerAdapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface AnswerModel extends IModel {
        Observable<BaseJson<AQUserBean>> getAnswerUser(int questionId);

      Observable<BaseJson<Object>> submitAnswer(int answerId,int optionId);

        /**
         * e and s are passed along as given, after the user id and page index.
         */
        Observable<BaseJson<List<MyAnswerBean>>> getMyAnswers(int userId, int index, String e, String s);
    }
}
