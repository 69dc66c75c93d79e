/*
 * Backs the champion contract with two requests on the home Retrofit service from the injected
 * repository manager: one fetches the scholar show list and one sends a customer id to playShow.
 * Neither call takes paging values, so the whole list comes back in a single response.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ChampionContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.ChampionBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ExaminationExperienceModel extends BaseModel implements ChampionContract.ChampionModel {
    private Gson gson;
    private Application application;

    @Inject
    public ExaminationExperienceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * No arguments are sent; each call asks getScholarShowList for the whole list.
     */
    @Override
    public Observable<BaseJson<List<ChampionBean>>> getChampions() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getScholarShowList();
    }

    /**
     * Only the customer id is passed to playShow, and the result body is the untyped Object.
     */
    @Override
    public Observable<BaseJson<Object>> followChampion(String customerId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).playShow(customerId);
    }

}
