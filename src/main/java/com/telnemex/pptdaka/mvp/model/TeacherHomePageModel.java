/*
 * Supplies a teacher's home page with three reads from the CourseApi Retrofit service: the
 * teacher's profile, a paged list of that teacher's courses and paged student evaluations. All
 * three take the same teacherId. Each returns the service Observable directly, so a presenter can
 * subscribe to them separately or combine them.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.TeacherInfoContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.telnemex.pptdaka.mvp.model.bean.course.TeacherInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class TeacherHomePageModel extends BaseModel implements TeacherInfoContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public TeacherHomePageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Nulls the injected references once the activity scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<TeacherInfoBean>> loadTeacherInfo(String teacherId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getTeacherInfo(teacherId);
    }

    /**
     * Paging values go through unchanged, following the same page and pageSize pattern as
     * loadTeacherEvaluations.
     */
    @Override
    public Observable<BaseJson<List<CourseListBean>>> loadTeacherCourses(String teacherId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getCourseByTeacher(teacherId, page, pageSize);
    }

    @Override
    public Observable<BaseJson<EvaluationBean>> loadTeacherEvaluations(String teacherId, int page, int pageSize) {
        // Evaluations come from getStudentEvaluation keyed by the teacher id, not by a course id
        // as in SingleCourseModel.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getStudentEvaluation(teacherId, page, pageSize);
    }
}
