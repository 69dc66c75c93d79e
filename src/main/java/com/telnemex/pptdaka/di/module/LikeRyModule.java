package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicLikeContract;
import com.telnemex.pptdaka.mvp.model.LikeRyModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Serves the like list of a dynamic: the fragment as DynamicLikeView and LikeRyModel as
 * DynamicLikeModel.
 */
public class LikeRyModule {
    private DynamicLikeContract.DynamicLikeView view;

    public LikeRyModule(DynamicLikeContract.DynamicLikeView view) {
        this.view = view;
    }

    @ActivityScope
    public DynamicLikeContract.DynamicLikeView provideView() {
        return this.view;
    }

    @ActivityScope
    public DynamicLikeContract.DynamicLikeModel provideModel(LikeRyModel model) {
        return model;
    }
}
