package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PasswordContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model for PasswordContract. Its calls reach CommonApi.sendCode and the CourseApi
 * give-course endpoints.
 */
@ActivityScope
public class GiveCourseModel extends BaseModel implements PasswordContract.PasswordModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public GiveCourseModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public Observable<BaseJson<Object>> sendGiftCode(String customerId, String mobile, int type) {
        // The code is sent to the mobile argument with the given type; customerId is not used.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).sendCode(mobile, type);
    }

    @Override
    public Observable<BaseJson<Object>> giveCourse(String giftId, String mobile, String code) {
        // The three strings are passed in order to CourseApi.giveCourse.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).giveCourse(giftId, mobile, code);
    }


    @Override
    public Observable<BaseJson<String>> getCourseGiftId(String resourceId, String resourceType) {
        // Returns the gift id that getCurrentCourseGiftId gives for the resource id and type.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getCurrentCourseGiftId(resourceId, resourceType);
    }
}
