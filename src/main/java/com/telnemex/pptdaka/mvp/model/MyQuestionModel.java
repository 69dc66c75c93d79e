/*
 * Serves the my-questions screen with three HomeApi calls: a paged, ordered list, a state update
 * for one question and its deletion. Each maps its parameters one-for-one onto the Retrofit
 * endpoint and returns the Observable for the presenter. Gson and Application are held only until
 * onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyQuestionContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyQuestionBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyQuestionModel extends BaseModel implements MyQuestionContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MyQuestionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<MyQuestionBean>>> getMyQuestions(int pageNo, int pageSize, String order) {
        // order is a raw String handed to the server; this method does not check its accepted
        // values.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getMyQuestionList(pageNo, pageSize, order);
    }

    @Override
    public Observable<BaseJson<Object>> updateQuestionState(int topicId, int state) {
        // topicId and state go to askQuestion unchanged; state is not range-checked here.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).askQuestion(topicId, state);
    }

    @Override
    public Observable<BaseJson<Object>> deleteQuestion(int topicId) {
        // Deletion is by topicId only; no local list exists here, so callers refresh their own
        // display.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).delQuestion(topicId);

    }
}
