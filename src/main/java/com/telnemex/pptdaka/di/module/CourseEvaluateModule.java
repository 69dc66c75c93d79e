/*
 * Stores the CommonActivityContract view passed at construction and hands it out, and exposes a
 * CourseEvaluateModel as the CommonActivityContract model type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CommonActivityContract;
import com.telnemex.pptdaka.mvp.model.CourseEvaluateModel;
import com.jess.arms.di.scope.ActivityScope;

public class CourseEvaluateModule {
    private CommonActivityContract.CommonActivityView view;

    public CourseEvaluateModule(CommonActivityContract.CommonActivityView view){
        this.view = view;
    }

    @ActivityScope
    CommonActivityContract.CommonActivityView provideView(){
        return this.view;
    }

    @ActivityScope
    CommonActivityContract.CommonActivityModel provideModel(CourseEvaluateModel model){
        return model;
    }
}
