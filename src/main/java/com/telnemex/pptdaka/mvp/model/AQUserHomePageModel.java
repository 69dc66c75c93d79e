/*
 * Serves the AnswerContract model for a user's Q&A home page. Each call is forwarded to HomeApi,
 * whose Retrofit service is fetched from the repository manager at each call; nothing is cached or
 * transformed here. It reads a user's answer profile, lists that user's answers with sort and mark
 * values, and sends an answer like.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.AnswerContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.AQUserBean;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * ActivityScope gives one instance per activity-scoped Dagger component; onDestroy drops its
 * references when that screen ends.
 */
@ActivityScope
public class AQUserHomePageModel extends BaseModel implements AnswerContract.AnswerModel {
    private Gson gson;
    private Application application;

    @Inject
    public AQUserHomePageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears the injected Gson and Application after the base cleanup; none of the request methods
     * here reads them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<AQUserBean>> getAnswerUser(int customerId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getAnswerCustomerInfo(customerId);
    }

    @Override
    public Observable<BaseJson<List<MyAnswerBean>>> getMyAnswers(int customerId, int queryType, String sortType, String mark) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getCustomerAnswerList(customerId, queryType, sortType, mark);
    }

    /**
     * submitAnswer forwards answerId and customerId unchanged to HomeApi.likeAnswer;
     * AnswerDetailModel.likeAnswer calls the same endpoint.
     */
    @Override
    public Observable<BaseJson<Object>> submitAnswer(int answerId, int customerId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).likeAnswer(answerId, customerId);
    }
}
