package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.TeacherInfoContract;
import com.telnemex.pptdaka.mvp.model.TeacherHomePageModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Hands the teacher home page to its presenter as the TeacherInfoContract view, and
 * TeacherHomePageModel as the model.
 */
public class TeacherHomePageModule {
    private TeacherInfoContract.View2 view;

    public TeacherHomePageModule(TeacherInfoContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    TeacherInfoContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    TeacherInfoContract.Model provideModel(TeacherHomePageModel model) {
        return model;
    }
}
