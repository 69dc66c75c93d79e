/*
 * Declares, through Dagger's @Module and @Provides, the BlankContract2 view passed to its
 * constructor and a MyCouponModel offered as BlankContract2.Model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BlankContract2;
import com.telnemex.pptdaka.mvp.model.MyCouponModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 我的优惠券
 */
@Module
public class MyCouponModule {
    private BlankContract2.View2 view;

    public MyCouponModule(BlankContract2.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BlankContract2.View2 provideView() {
        return this.view;
    }

    /**
     * The MyCouponModel argument is returned as is, widened to BlankContract2.Model.
     */
    @ActivityScope
    @Provides
    BlankContract2.Model provideModel(MyCouponModel model) {
        return model;
    }
}
