/*
 * Loads the list of likes on one discussion by calling getLikeList on the PptApiService Retrofit
 * interface from the repository manager, and returns that Observable as is. Gson and Application
 * arrive through injection and are set to null in onDestroy after the base cleanup. Nothing reads
 * them in between.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import com.telnemex.pptdaka.mvp.contract.PptDiscussionLikeContract;
import com.telnemex.pptdaka.mvp.model.api.service.PptApiService;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptLikeListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PptDiscussionLikeModel extends BaseModel implements PptDiscussionLikeContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public PptDiscussionLikeModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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

    @Override
    public Observable<BaseJson<List<PptLikeListBean>>> loadLikes(String customerId, String assessmentId, String unionId) {
        // The three id strings are forwarded unchanged and unvalidated, so empty or null ids reach
        // the service call as given.
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).getLikeList(customerId,assessmentId,unionId);
    }
}
