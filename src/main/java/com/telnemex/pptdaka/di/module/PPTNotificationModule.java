package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.PptNotificationContract;
import com.telnemex.pptdaka.mvp.model.PPTNotificationModel;

/**
 * Hands the PPT notice screen to its presenter as the view, and PPTNotificationModel as the model.
 */
public class PPTNotificationModule {
    private PptNotificationContract.View2 view;

    public PPTNotificationModule(PptNotificationContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public PptNotificationContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public PptNotificationContract.Model provideModel(PPTNotificationModel model) {
        return model;
    }
}
