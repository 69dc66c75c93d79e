/*
 * Fetches the question-and-answer list shown beside a playing course with a single CourseApi call.
 * Its six filter and paging arguments pass from the presenter to getCourseQuestionList unchanged
 * and in the same order. The model holds the injected Gson and Application only until onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PlayCourseQaContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.PlayCourseQABean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PlayCourseQAModel extends BaseModel implements PlayCourseQaContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PlayCourseQAModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<List<PlayCourseQABean>>> getPlayCourseQa(int curriculumId, int sectionId, int sortType, int current, String flag, int status) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class)
                .getCourseQuestionList(curriculumId, sectionId, sortType, current, flag, status);
    }
}
