/*
 * Serves course detail data through the CourseApi Retrofit service, which it obtains from the
 * repository manager on each call. The five methods cover a single course's detail, its schedule
 * and paged evaluations, a course pack's detail and a purchase request. Each one passes its
 * arguments straight to one CourseApi method and returns that Observable unchanged, leaving
 * threading, error handling and response parsing to the caller.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CourseDetailContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SingleCourseModel extends BaseModel implements CourseDetailContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SingleCourseModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<CourseDetailBean>> loadCourseDetail(String courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getCourseDetail(courseId);
    }

    @Override
    public Observable<BaseJson<CourseScheduleBean>> loadCourseSchedule(String courseId) {
        // The schedule comes from the getCourseList endpoint for the same course id.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getCourseList(courseId);
    }

    /**
     * page and pageSize go through unchanged; this model enforces no range on them.
     */
    @Override
    public Observable<BaseJson<EvaluationBean>> loadCourseEvaluation(String courseId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getEvaluationByCourseId(courseId, page, pageSize);
    }

    @Override
    public Observable<BaseJson<CoursePackDetailBean>> loadCoursePackDetail(String coursePackId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getCoursePackDetail(coursePackId);
    }

    @Override
    public Observable<BaseJson<Object>> buyCourse(String courseId, String msgId) {
        // The third argument is always the literal string "1", so callers cannot choose it.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).payCourseV2(courseId, msgId, "1");
    }
}
