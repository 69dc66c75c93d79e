/*
 * Fetches the schedule of one course order through the course Retrofit service held by the
 * injected repository manager, and returns the response Observable unchanged for the caller to
 * subscribe to. The Gson and Application references are kept only until onDestroy clears them.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CourseScheduleContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CourseScheduleModel extends BaseModel implements CourseScheduleContract.CourseScheduleModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public CourseScheduleModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * The order id goes to getCourseSchedule as given, and a null or empty id is not rejected
     * here.
     */
    @Override
    public Observable<BaseJson<CourseScheduleBean>> getCourseSchedule(String orderId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getCourseSchedule(orderId);
    }
}
