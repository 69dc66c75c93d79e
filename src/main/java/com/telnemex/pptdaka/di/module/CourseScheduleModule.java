/*
 * Keeps the course schedule view passed to the constructor and provides it, and exposes a
 * CourseScheduleModel as the CourseScheduleModel2 contract type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CourseScheduleContract;
import com.telnemex.pptdaka.mvp.model.CourseScheduleModel;
import com.jess.arms.di.scope.ActivityScope;

public class CourseScheduleModule {
    private CourseScheduleContract.CourseScheduleView view;

    public CourseScheduleModule(CourseScheduleContract.CourseScheduleView view){
        this.view = view;
    }

    @ActivityScope
    CourseScheduleContract.CourseScheduleView provideView(){
        return this.view;
    }

    @ActivityScope
    CourseScheduleContract.CourseScheduleModel2 provideModel(CourseScheduleModel model){
        return model;
    }
}
