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
 * Model for PasswordContract. Its calls reach CommonApi.sendVerifyCode and the CourseApi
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
    public Observable<BaseJson<Object>> resetPassword(String mobile, String email, int type) {
        // The code is sent to the email argument with the given type.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).sendCode(email, type);
    }

    @Override
    public Observable<BaseJson<Object>> changePassword(String oldPsd, String newPsd, String code) {
        // The three strings are passed in order to CourseApi.giveCourse.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).giveCourse(oldPsd, newPsd, code);
    }


    @Override
    public Observable<BaseJson<String>> getVerifyCode(String mobile, String email) {
        // Returns the gift id that getCurrentCourseGiftId gives for the resource id and type.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getCurrentCourseGiftId(mobile, email);
    }
}
