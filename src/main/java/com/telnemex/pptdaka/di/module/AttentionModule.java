package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.AttentionContract;
import com.telnemex.pptdaka.mvp.model.AttentionModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Serves the follows/fans list screen: the activity as AttentionContract.View2 and AttentionModel
 * as its model.
 */
public class AttentionModule {
    private AttentionContract.View2 view;

    public AttentionModule(AttentionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public AttentionContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public AttentionContract.Model provideModel(AttentionModel model) {
        return model;
    }
}
