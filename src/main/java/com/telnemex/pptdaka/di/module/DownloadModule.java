/*
 * Stores the ScheduleView2 passed at construction and provides it, and exposes a DownloadModel as
 * the ScheduleContract model type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ScheduleContract;
import com.telnemex.pptdaka.mvp.model.DownloadModel;
import com.jess.arms.di.scope.ActivityScope;

public class DownloadModule {
    private ScheduleContract.ScheduleView2 view;

    public DownloadModule(ScheduleContract.ScheduleView2 view){
        this.view = view;
    }

    @ActivityScope
    ScheduleContract.ScheduleView2 provideView(){
        return this.view;
    }

    @ActivityScope
    ScheduleContract.ScheduleModel provideModel(DownloadModel model){
        return model;
    }
}
