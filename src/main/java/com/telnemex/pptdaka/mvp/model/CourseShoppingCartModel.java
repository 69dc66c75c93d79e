/*
 * Loads the courses that make up one pack for the pack detail screen, using the course Retrofit
 * service obtained from the injected repository manager. The only request returns a BaseJson
 * wrapping a list of the CourseListBean type nested in CoursePackDetailBean, so callers receive
 * the course entries rather than a whole pack object.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CoursePackDetailContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CourseShoppingCartModel extends BaseModel implements CoursePackDetailContract.CoursePackDetailModel {
    private Gson gson;
    private Application application;

    @Inject
    public CourseShoppingCartModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Passes the member type id to getOrderCourseList unchanged, and does no filtering or mapping
     * on the reply.
     */
    @Override
    public Observable<BaseJson<List<CoursePackDetailBean.CourseListBean>>> getCoursePackDetail(String memberTypeId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getOrderCourseList(memberTypeId);
    }

}
