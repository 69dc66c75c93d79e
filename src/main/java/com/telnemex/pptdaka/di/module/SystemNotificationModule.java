/*
 * Keeps the system notice activity passed in and returns it, together with an injected
 * SystemNotificationModel, under the SystemNotificationContract view and model types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.SystemNotificationContract;
import com.telnemex.pptdaka.mvp.model.SystemNotificationModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Serves the system notice screen: the activity as SystemNotificationContract.View2 and
 * SystemNotificationModel as its model.
 */
public class SystemNotificationModule {
    private SystemNotificationContract.View2 view;

    public SystemNotificationModule(SystemNotificationContract.View2 view) {
        this.view = view;
    }

    /**
     * Package-private, so only same-package factories such as SystemNotificationContractViewModule
     * call it. It returns the one stored view.
     */
    @ActivityScope
    SystemNotificationContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    SystemNotificationContract.Model provideModel(SystemNotificationModel model) {
        return model;
    }
}
