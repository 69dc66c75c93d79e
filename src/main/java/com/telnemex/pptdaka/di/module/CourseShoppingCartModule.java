/*
 * Stores the course pack detail view given at construction and provides it, and exposes a
 * CourseShoppingCartModel as the CoursePackDetailContract model type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CoursePackDetailContract;
import com.telnemex.pptdaka.mvp.model.CourseShoppingCartModel;
import com.jess.arms.di.scope.ActivityScope;

public class CourseShoppingCartModule {
    private CoursePackDetailContract.CoursePackDetailView view;

    public CourseShoppingCartModule(CoursePackDetailContract.CoursePackDetailView view){
        this.view = view;
    }

    @ActivityScope
    CoursePackDetailContract.CoursePackDetailView provideView(){
        return this.view;
    }

    @ActivityScope
    CoursePackDetailContract.CoursePackDetailModel provideModel(CourseShoppingCartModel model){
        return model;
    }
}
