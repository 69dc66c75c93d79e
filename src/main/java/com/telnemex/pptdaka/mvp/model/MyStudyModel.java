/*
 * Supplies the today-study-record screen by fetching today's study card from the StudyApi Retrofit
 * service, which the injected repository manager provides. The presenter subscribes to the
 * returned Observable. The model keeps its Gson and Application references only until onDestroy
 * releases them.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.TodayStudyRecordContract;
import com.telnemex.pptdaka.mvp.model.api.StudyApi;
import com.telnemex.pptdaka.mvp.model.bean.TodayStudyRecordBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyStudyModel extends BaseModel implements TodayStudyRecordContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MyStudyModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<TodayStudyRecordBean>> getTodayStudyRecord() {
        return mRepositoryManager.obtainRetrofitService(StudyApi.class)
                .getTodayStudyCard();
    }
}
