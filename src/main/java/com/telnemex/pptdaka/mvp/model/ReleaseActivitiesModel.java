/*
 * Submits a new activity entry. addActivity packs the title, link, contact details, introduction
 * and customer id into one request body.
 */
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
 * Despite the contract's name, addActivity here publishes an activity through
 * ActionApi.addActivityHandle.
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

    /**
     * Calls the base cleanup, then clears the two injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Each argument is stored under a key starting with activity, except customerId. contactName
     * goes under activityName and phone under activityPhone. Values are put in as given, so a null
     * argument sits in the map as null, and how it is serialised is up to
     * RequestBodyBuilder.buildBody.
     */
    @Override
    public Observable<BaseJson<Object>> addActivity(String title, String link, String contactName, String phone, String introduction, String customerId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("activityTitle", title);
        params.put("activityLink", link);
        params.put("activityName", contactName);
        params.put("activityPhone", phone);
        params.put("activityIntroduction", introduction);
        params.put("customerId", customerId);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).addActivityHandle(RequestBodyBuilder.buildBody( params));
    }
}
