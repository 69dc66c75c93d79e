/*
 * Supplies a course list screen with two network requests, both sent through Retrofit services
 * obtained from the injected repository manager: a paged course list filtered by subject and
 * grade, and a course collect call. Each method only builds and returns the Observable, so callers
 * choose the threading and subscribe.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CourseListContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CourseListModel extends BaseModel implements CourseListContract.CourseListModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public CourseListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Forwards all five arguments unchanged and in the same order to getCourseListBySubject; no
     * paging, range or null checks happen here.
     */
    @Override
    public Observable<BaseJson<List<CourseListBean>>> getCourses(String subject, String grade, int pageNum, int pageSize, int prodType) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getCourseListBySubject(subject, grade, pageNum, pageSize, prodType);
    }

    /**
     * Sends the course id and product type to payCourseV2, with the third argument fixed to the
     * string "1" on every call, so callers cannot vary it through this method.
     */
    @Override
    public Observable<BaseJson<Object>> collectCourse(String courseId, String productType) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).payCourseV2(courseId, productType, "1");
    }
}
