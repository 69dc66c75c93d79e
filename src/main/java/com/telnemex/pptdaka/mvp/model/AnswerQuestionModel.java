/*
 * Implements MyAnswerContract2.Model over two services. The online question list comes from
 * UnionCustomerApi, filtered by customer, actualType and queryType and paged by pageNo. The
 * caller's own answer summary comes from HomeApi with no arguments.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyAnswerContract2;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerQuestionBean;
import com.telnemex.pptdaka.mvp.model.bean.question.OnlineAnswerBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AnswerQuestionModel extends BaseModel implements MyAnswerContract2.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AnswerQuestionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Nulls Gson and Application after the base cleanup; both requests go only through
     * mRepositoryManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<OnlineAnswerBean>>> loadOnlineAnswers(int customerId, int actualType, int queryType, int pageNo) {
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getQuestionList(customerId,actualType,queryType,pageNo);
    }

    @Override
    public Observable<BaseJson<MyAnswerQuestionBean>> loadMyAnswerQuestion() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getMyAnswer();
    }
}
