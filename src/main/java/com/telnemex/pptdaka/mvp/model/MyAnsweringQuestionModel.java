/*
 * Provides two HomeApi requests: fetching a MyAnswerQuestionBean and posting an answer id. Each
 * method asks the repository manager for the Retrofit service and returns its Observable
 * unchanged. The injected Gson and Application are cleared in onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.AnswerQuestionContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerQuestionBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyAnsweringQuestionModel extends BaseModel implements AnswerQuestionContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MyAnsweringQuestionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<MyAnswerQuestionBean>> getAnswerQuestion() {
        // Takes no arguments, so which entries come back is decided entirely by getMyAnswer.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getMyAnswer();
    }

    @Override
    public Observable<BaseJson<Object>> submitAnswer(int answerId) {
        // Only the id is sent, through HomeApi.readMessage; no answer content passes through this
        // model.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).readMessage(answerId);
    }
}
