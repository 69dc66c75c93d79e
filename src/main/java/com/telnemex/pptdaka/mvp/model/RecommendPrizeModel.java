/*
 * Feeds ShareContract with the user's share record and the share prize data. Each is read through
 * a single CommonApi call and returned as an unsubscribed Observable.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ShareContract;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.MyShareBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RecommendPrizeModel extends BaseModel implements ShareContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public RecommendPrizeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * id is passed unchanged to CommonApi.getMyShareInfo, and this method does no null or empty
     * check on it.
     */
    @Override
    public Observable<BaseJson<MyShareBean>> loadMyShare(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getMyShareInfo(id);
    }

    /**
     * Takes no arguments and always calls CommonApi.getShareUrl, so every call sends the same
     * request.
     */
    @Override
    public Observable<BaseJson<SharePrizeBean>> loadSharePrize() {

        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getShareUrl();
    }
}
