/*
 * Sends one profile update request through the union customer Retrofit service obtained from the
 * injected repository manager, and returns its Observable for the caller to subscribe to. Unlike
 * the map-based models, this request passes each field as a separate argument, so no request body
 * is built here.
 */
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
 * Updates the signed-in student's profile: photo, nickname, sex, birthday and city.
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
    /**
     * The base cleanup runs before the Gson and Application references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Arguments are forwarded to editStudentInfo in the same order: photo, nickname, sex,
     * birthday, city.
     */
    @Override
    public Observable<BaseJson<Object>> editStudentInfo(String photo, String nickname, int sex, String birthday, String city) {
        // sex is the only int argument and is passed as given, with no range check.
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).editStudentInfo(photo, nickname, sex, birthday, city);
    }
}
