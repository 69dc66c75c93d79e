/*
 * Keeps the study achievement screen handed to the constructor and returns it, plus an injected
 * StudyAchievementModel, as the contract's view and model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.StudyAchievementContract;
import com.telnemex.pptdaka.mvp.model.StudyAchievementModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 学习成就
 */
public class StudyAchievementModule {
    private StudyAchievementContract.View2 view;

    public StudyAchievementModule(StudyAchievementContract.View2 view) {
        this.view = view;
    }

    /**
     * Gives back the constructor's view on each call, unchanged.
     */
    @ActivityScope
    public StudyAchievementContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public StudyAchievementContract.Model provideModel(StudyAchievementModel model) {
        return model;
    }
}
