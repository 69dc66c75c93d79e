/*
 * Dagger module for the notification list screen that binds the BillNotificationListContract.View2
 * passed in and exposes BillNotificationsModel as BillNotificationListContract.Model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BillNotificationListContract;
import com.telnemex.pptdaka.mvp.model.BillNotificationsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 通知列表
 */
@Module
public class BillNotificationsModule {
    private BillNotificationListContract.View2 view;

    /**
     * The view is kept unchecked; BillNotificationsViewFactory is where a null view is caught, at
     * request time.
     */
    public BillNotificationsModule(BillNotificationListContract.View2 view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    BillNotificationListContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BillNotificationListContract.Model providePresenter(BillNotificationsModel model) {
        return model;
    }

}
