/*
 * Dagger module for the withdrawal screen binding the CashOutContract.View2 it was built with and
 * exposing CashOutModel as CashOutContract.Model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CashOutContract;
import com.telnemex.pptdaka.mvp.model.CashOutModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 提现页面
 */
@Module
public class CashOutModule {
    private CashOutContract.View2 view;

    /**
     * The view is stored without validation; CashOutViewFactory checks it when asked.
     */
    public CashOutModule(CashOutContract.View2 view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    CashOutContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CashOutContract.Model providePresenter(CashOutModel model) {
        return model;
    }

}
