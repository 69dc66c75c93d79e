/*
 * Dagger module for the bill list screen that binds the MessageCenterContract.View2 given at
 * construction and exposes BillDateilListModel as MessageCenterContract.Model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MessageCenterContract;
import com.telnemex.pptdaka.mvp.model.BillDateilListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 账单列表
 */
@Module
public class BillDetailListModule {
    private MessageCenterContract.View2 view;

    /**
     * No null check here; BillDetailListViewFactory rejects a null view when it is requested.
     */
    public BillDetailListModule(MessageCenterContract.View2 view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    MessageCenterContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MessageCenterContract.Model providePresenter(BillDateilListModel model) {
        return model;
    }

}
