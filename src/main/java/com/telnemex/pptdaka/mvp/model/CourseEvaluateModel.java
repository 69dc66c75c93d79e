/*
 * Posts a course evaluation, a grade and text for one course, through CourseApi.evaluateCourse and
 * returns the unsubscribed Observable of an untyped reply. The repository manager supplies the
 * service on each call, and onDestroy releases the Gson and Application references.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CommonActivityContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CourseEvaluateModel extends BaseModel implements CommonActivityContract.CommonActivityModel {
    private Gson gson;
    private Application application;

    @Inject
    public CourseEvaluateModel(IRepositoryManager repositoryManager,
                               Gson gson,
                               Application application) {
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
     * The arguments arrive as courseId, grade, content and are forwarded in that order. All
     * three are Strings, so a swapped pair still compiles.
     */
    @Override
    public Observable<BaseJson<Object>> evaluateCourse(String courseId, String grade, String content) {
        // grade is a String rather than a number, so any range check or formatting of the score
        // happens before this call or at the service.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).evaluateCourse(courseId, grade, content);
    }
}
