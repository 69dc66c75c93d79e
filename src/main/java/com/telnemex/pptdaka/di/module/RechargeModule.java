/*
 * Binds the view passed in at construction and an injected RechargeModel to MineContract's View2
 * and Model types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MineContract;
import com.telnemex.pptdaka.mvp.model.RechargeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 充值页面
 */
@Module
public class RechargeModule {
    private MineContract.View2 view;

    public RechargeModule(MineContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MineContract.View2 provideView() {
        return this.view;
    }

    /**
     * The concrete RechargeModel comes back as it is, only widened to the contract type.
     */
    @ActivityScope
    @Provides
    MineContract.Model provideModel(RechargeModel model) {
        return model;
    }
}
