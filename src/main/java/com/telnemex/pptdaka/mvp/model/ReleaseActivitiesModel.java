package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.UserInfoUpdateContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Despite the contract's name, updateUserInfo here publishes an activity through
 * ActionApi.releaseActivity.
 */
@ActivityScope
public class ReleaseActivitiesModel extends BaseModel implements UserInfoUpdateContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public ReleaseActivitiesModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<Object>> updateUserInfo(String title, String link, String name, String phone, String brief, String customerId) {

        // Each argument goes out under an activity-prefixed key, with customerId passed through as
        // given. RequestBodyBuilder turns the map into the request body.
        HashMap<String, Object> params = new HashMap<>();
        params.put("activityTitle", title);
        params.put("activityLink", link);
        params.put("activityName", name);
        params.put("activityPhone", phone);
        params.put("activityIntroduction", brief);
        params.put("customerId", customerId);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).addActivityHandle(RequestBodyBuilder.buildBody( params));
    }
}
