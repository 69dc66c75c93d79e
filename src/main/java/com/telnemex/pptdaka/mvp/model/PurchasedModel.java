/*
 * Lists the user's purchased courses, one page at a time, for PptStoreContract by calling
 * StudyApi.getCoursePurchases.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PptStoreContract;
import com.telnemex.pptdaka.mvp.model.api.StudyApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTStoreListBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PurchasedModel extends BaseModel implements PptStoreContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public PurchasedModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    /**
     * Releases the base model, then nulls the injected Gson and Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * pageNum and pageSize go to getCoursePurchases as given. The Observable is returned
     * unsubscribed, so nothing is fetched until the caller subscribes.
     */
    @Override
    public Observable<BaseJson<PPTStoreListBean>> getStorePpts(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(StudyApi.class).getCoursePurchases(pageNum, pageSize);
    }

}
