/*
 * Implements AnswerNoticeContract's model with a single request that pages answer notices on
 * CourseApi. That request takes only paging values and no customer id.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.AnswerNoticeContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerNoticeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AnswerNoticeModel extends BaseModel implements AnswerNoticeContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AnswerNoticeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Drops the injected Gson and Application after the base cleanup; loadAnswerNotices uses only
     * mRepositoryManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<AnswerNoticeBean>>> loadAnswerNotices(int page, int pageSize) {
        // page is forwarded as the page to load.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getMessageAnswerList(page, pageSize);
    }
}
