/*
 * Serves the give-course screen with a page of given courses and two actions keyed by applyId.
 * Each method is a single Retrofit call obtained from the repository manager and returned as an
 * Observable. The list comes from UnionCustomerApi, while the actions are split between CommonApi
 * and UnionCustomerApi.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyGiveCourseContract;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.me.MyGiveCourseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyGiveCourseModel extends BaseModel implements MyGiveCourseContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MyGiveCourseModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<MyGiveCourseBean>>> getMyGiveCourses(int pageNo, int pageSize) {
        // Returns a plain list; pageNo and pageSize pass unchanged with no bounds check.
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getGiveCourses(pageNo, pageSize);
    }

    @Override
    public Observable<BaseJson<Object>> cancelGiveCourse(String phone, int applyId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).sendCode(phone, applyId);
    }

    @Override
    public Observable<BaseJson<Object>> updateGiveCourse(int applyId, String wxNumber, String name) {
        // applyId, wxNumber and name reach giveCourse in that order. None is checked for null or
        // empty here, so any validation has to happen before this call or on the server.
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).giveCourse(applyId, wxNumber, name);
    }
}
