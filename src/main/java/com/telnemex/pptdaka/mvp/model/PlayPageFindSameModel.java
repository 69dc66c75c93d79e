/*
 * Searches for PPTs by title for the find-same view: searchPpt hands the title to HomeApi's
 * getRecommendList and returns its list of PPTBean wrapped in BaseJson. The Retrofit service comes
 * from the repository manager, and the request is sent when the presenter subscribes. The injected
 * Gson and Application are dropped in onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PptSearchContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PlayPageFindSameModel extends BaseModel implements PptSearchContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public PlayPageFindSameModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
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
    public Observable<BaseJson<List<PPTBean>>> searchPpt(String title) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getRecommendList(title);
    }
}
