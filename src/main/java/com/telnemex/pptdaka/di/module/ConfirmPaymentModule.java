/*
 * Dagger module for the payment confirmation screen that binds the CouponPayView it was given and
 * exposes ConfirmPaymentModel under the CouponPayModel contract.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CouponPayContract.CouponPayModel;
import com.telnemex.pptdaka.mvp.contract.CouponPayContract.CouponPayView;
import com.telnemex.pptdaka.mvp.model.ConfirmPaymentModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 确认付款页面
 */
@Module
public class ConfirmPaymentModule {
    private CouponPayView view;

    /**
     * The view is kept without checking; ConfirmPaymentViewFactory throws when a null view is
     * requested.
     */
    public ConfirmPaymentModule(CouponPayView view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    CouponPayView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CouponPayModel providePresenter(ConfirmPaymentModel model) {
        return model;
    }

}
