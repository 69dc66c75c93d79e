/*
 * Serves the my-answers screen with paged answer lists, a state change on one answer and deletion.
 * getMyAnswers picks between two HomeApi list endpoints by type, while the other two methods each
 * map an answer id onto one HomeApi call. All three return the Observable straight from the
 * Retrofit service.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyAnswerContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyAnswerModel extends BaseModel implements MyAnswerContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MyAnswerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Releases Gson and Application after the base cleanup; the model must not be used afterward.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<MyAnswerBean>>> getMyAnswers(int pageNo, int pageSize, String order, int type) {
        // Only type 1 selects getMyAnswerList. Every other value, including 0 and negatives, goes to
        // getMyLikeAnswerList with the same paging and order.
        if (type == 1) {
            return mRepositoryManager.obtainRetrofitService(HomeApi.class).getMyAnswerList(pageNo, pageSize, order);
        } else {
            return mRepositoryManager.obtainRetrofitService(HomeApi.class).getMyLikeAnswerList(pageNo, pageSize, order);
        }
    }

    @Override
    public Observable<BaseJson<Object>> updateAnswerState(int answerId, int state) {
        // The state change goes through likeAnswer, with answerId and state sent exactly as given
        // and no check on the state value.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).likeAnswer(answerId, state);
    }

    @Override
    public Observable<BaseJson<Object>> deleteAnswer(int answerId) {
        // Removal is by answerId alone; this model keeps no list, so any list already shown is
        // updated by the caller.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).delAnswer(answerId);
    }
}
