/*
 * Holds the view supplied at construction and exposes it, with a PlayCourseQAModel, through the
 * PlayCourseQaContract View2 and Model types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PlayCourseQaContract;
import com.telnemex.pptdaka.mvp.model.PlayCourseQAModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 课程问答
 */
public class PlayCourseQAModule {
    private PlayCourseQaContract.View2 view;

    public PlayCourseQAModule(PlayCourseQaContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public PlayCourseQaContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns its argument as it is; no wrapping or copying takes place.
     */
    @ActivityScope
    public PlayCourseQaContract.Model provideModel(PlayCourseQAModel model) {
        return model;
    }
}
