/*
 * Keeps the SubmitContract view handed in at construction and offers it, and exposes a
 * CourseAskQuestionModel as the SubmitContract model type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.SubmitContract;
import com.telnemex.pptdaka.mvp.model.CourseAskQuestionModel;
import com.jess.arms.di.scope.ActivityScope;

public class CourseAskQuestionModule {
    private SubmitContract.SubmitView view;

    public CourseAskQuestionModule(SubmitContract.SubmitView view){
        this.view = view;
    }

    @ActivityScope
    SubmitContract.SubmitView provideView(){
        return this.view;
    }

    @ActivityScope
    SubmitContract.SubmitModel provideModel(CourseAskQuestionModel model){
        return model;
    }
}
