/*
 * Fetches course evaluations from CourseApi through the repository manager's Retrofit service. One
 * call pages the evaluations of a course id, and the other pages those tied to a customer id
 * through getStudentEvaluation. Both return EvaluationBean.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.EvaluationContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AllCourseEvaluateModel extends BaseModel implements EvaluationContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AllCourseEvaluateModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Nulls the injected Gson and Application after the base cleanup; the two fetches do not use
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<EvaluationBean>> getEvaluation(String courseId, int pageNo, int pageSize) {
        // pageNo and pageSize pass through unchanged, so the caller sets both; no default size is
        // applied here.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getEvaluationByCourseId(courseId,pageNo,pageSize);
    }

    @Override
    public Observable<BaseJson<EvaluationBean>> getEvaluationSummary(String customerId, int pageNo, int pageSize) {
        // This has the same signature shape as getEvaluation, but the first string is a customer
        // id and the target is getStudentEvaluation.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getStudentEvaluation(customerId,pageNo,pageSize);
    }
}
