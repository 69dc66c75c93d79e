package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.UploadContract;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Updates a union's photo and author fields.
 */
@ActivityScope
public class EditionDataModel extends BaseModel implements UploadContract.UploadModel {
    private Gson gson;
    private Application application;

    @Inject
    public EditionDataModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Arguments are forwarded to updateUnionData in the same order; unionId is an int here, while
     * saveUnion takes the union id as a String.
     */
    @Override
    public Observable<BaseJson<Object>> uploadFile(String customerId, String unionPhoto, int unionId, String authorJob, String authorName) {
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).updateUnionData(customerId, unionPhoto, unionId, authorJob, authorName);
    }
}
