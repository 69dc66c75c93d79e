/*
 * Maps the payment screen's dependencies onto PptDetailContract: the view given to the constructor
 * and an injected PaymentModel.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptDetailContract;
import com.telnemex.pptdaka.mvp.model.PaymentModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 购买PPT
 */
@Module
public class PaymentModule {
    private PptDetailContract.View2 view;

    public PaymentModule(PptDetailContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PptDetailContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns the injected PaymentModel as it is, typed as the contract's Model.
     */
    @ActivityScope
    @Provides
    PptDetailContract.Model provideModel(PaymentModel model) {
        return model;
    }
}
