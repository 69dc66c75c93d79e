/*
 * Dagger module for the bill detail screen binding the BillNotificationContract.View2 it was built
 * with and exposing BillDateilModel as BillNotificationContract.Model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BillNotificationContract;
import com.telnemex.pptdaka.mvp.model.BillDateilModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 账单明细
 */
@Module
public class BillDetailModule {
    private BillNotificationContract.View2 view;

    public BillDetailModule(BillNotificationContract.View2 view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    BillNotificationContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BillNotificationContract.Model providePresenter(BillDateilModel model) {
        return model;
    }

}
