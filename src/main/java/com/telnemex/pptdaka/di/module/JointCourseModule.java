/*
 * Holds the CoursePackView given at construction and exposes it, with a supplied JointCourseModel,
 * as CoursePackContract's view and model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CoursePackContract;
import com.telnemex.pptdaka.mvp.model.JointCourseModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 联报课程详情
 */
public class JointCourseModule {
    private CoursePackContract.CoursePackView view;

    public JointCourseModule(CoursePackContract.CoursePackView view) {
        this.view = view;
    }

    @ActivityScope
    public CoursePackContract.CoursePackView provideView() {
        return this.view;
    }

    /**
     * Returns the given JointCourseModel unchanged, typed as CoursePackModel.
     */
    @ActivityScope
    public CoursePackContract.CoursePackModel provideModel(JointCourseModel model) {
        return model;
    }
}
