/*
 * Holds the course list view given at construction and provides it, and exposes a CourseListModel
 * as the CourseListModel2 contract type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CourseListContract;
import com.telnemex.pptdaka.mvp.model.CourseListModel;
import com.jess.arms.di.scope.ActivityScope;

public class CourseListModule {
    private CourseListContract.CourseListView view;

    public CourseListModule(CourseListContract.CourseListView view) {
        this.view = view;
    }

    @ActivityScope
    CourseListContract.CourseListView provideView() {
        return this.view;
    }

    @ActivityScope
    CourseListContract.CourseListModel2 provideModel(CourseListModel model) {
        return model;
    }
}
