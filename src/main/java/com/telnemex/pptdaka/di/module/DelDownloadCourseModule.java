/*
 * Keeps the ModuleContract view handed to the constructor and provides it, and exposes a
 * DelDownloadCourseModel as the ModuleContract model type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ModuleContract;
import com.telnemex.pptdaka.mvp.model.DelDownloadCourseModel;
import com.jess.arms.di.scope.ActivityScope;

public class DelDownloadCourseModule {
    private ModuleContract.ModuleView view;

    public DelDownloadCourseModule(ModuleContract.ModuleView view){
        this.view = view;
    }

    @ActivityScope
    ModuleContract.ModuleView provideView(){
        return this.view;
    }


    @ActivityScope
    ModuleContract.ModuleModel provideModel(DelDownloadCourseModel model){
        return model;
    }
}
