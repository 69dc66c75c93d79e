/*
 * Keeps the course detail screen given at construction and returns it, with an injected
 * SingleCourseModel, as CourseDetailContract's view and model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CourseDetailContract;
import com.telnemex.pptdaka.mvp.model.SingleCourseModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 课程详情
 */
public class SingleCourseModule {
    private CourseDetailContract.View2 view;

    public SingleCourseModule(CourseDetailContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the same view object on every call. No copy is made.
     */
    @ActivityScope
    public CourseDetailContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public CourseDetailContract.Model provideModel(SingleCourseModel model) {
        return model;
    }
}
