/*
 * Fetches study achievement data for the achievement screen with a single request to the StudyApi
 * Retrofit service taken from the repository manager. The request takes no arguments. The
 * Observable is returned as is, so subscribing starts the call and the caller handles any errors.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.StudyAchievementContract;
import com.telnemex.pptdaka.mvp.model.api.StudyApi;
import com.telnemex.pptdaka.mvp.model.bean.StudyAchievementBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyAchievementModel extends BaseModel implements StudyAchievementContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public StudyAchievementModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears the injected Gson and Application after the base cleanup runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<StudyAchievementBean>> loadStudyAchievement() {
        return mRepositoryManager.obtainRetrofitService(StudyApi.class).getStudyAchievement();
    }
}
