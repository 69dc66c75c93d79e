/*
 * Loads the choosable items for the play page by asking HomeApi for the curriculum list of one
 * unionId. The answer comes back as a ChooseItemContainerBean wrapped in BaseJson. The Retrofit
 * service comes from the injected repository manager, and the request runs only when the presenter
 * subscribes.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ChooseItemContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemContainerBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PlayPageChooseItemModel extends BaseModel implements ChooseItemContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PlayPageChooseItemModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<ChooseItemContainerBean>> getChooseItems(String unionId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getCurriculumListByUnion(unionId);
    }
}
