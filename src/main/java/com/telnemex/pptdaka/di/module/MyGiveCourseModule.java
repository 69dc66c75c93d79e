/*
 * Declares, via Dagger's @Module and @Provides, the MyGiveCourseContract view passed to its
 * constructor and a MyGiveCourseModel returned as MyGiveCourseContract.Model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MyGiveCourseContract;
import com.telnemex.pptdaka.mvp.model.MyGiveCourseModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 我的赠送课程
 */
@Module
public class MyGiveCourseModule {
    private MyGiveCourseContract.View2 view;

    public MyGiveCourseModule(MyGiveCourseContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyGiveCourseContract.View2 provideView() {
        return this.view;
    }

    /**
     * Both provide methods are package-private, so anything calling them directly must live in
     * this package.
     */
    @ActivityScope
    @Provides
    MyGiveCourseContract.Model provideModel(MyGiveCourseModel model) {
        return model;
    }
}
