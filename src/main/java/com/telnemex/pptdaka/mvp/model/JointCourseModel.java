/*
 * Loads the details of a course pack by its id from CourseApi.getCoursePackDetail. It returns a
 * CoursePackDetailBean in BaseJson as an Observable.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CoursePackContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class JointCourseModel extends BaseModel implements CoursePackContract.CoursePackModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public JointCourseModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Nulls the injected fields after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    /**
     * The courseId string is sent without checks, so an empty or null id is not caught here and
     * goes to the service as given.
     */
    @Override
    public Observable<BaseJson<CoursePackDetailBean>> getCoursePack(String courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getCoursePackDetail(courseId);
    }
}
