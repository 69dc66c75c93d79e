/*
 * Binds the view passed to the constructor, and an injected MyPPTModel, to the HomePptContract
 * types that a presenter requests.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.HomePptContract;
import com.telnemex.pptdaka.mvp.model.MyPPTModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 我的PPT
 */
@Module
public class PPTModule {
    private HomePptContract.View2 view;

    public PPTModule(HomePptContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomePptContract.View2 provideView() {
        return this.view;
    }

    /**
     * The concrete model is returned unchanged, only widened to the contract type.
     */
    @ActivityScope
    @Provides
    HomePptContract.Model provideModel(MyPPTModel model) {
        return model;
    }
}
