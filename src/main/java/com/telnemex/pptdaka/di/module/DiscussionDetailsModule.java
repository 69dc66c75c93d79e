package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.DiscussionDetailsContract;
import com.telnemex.pptdaka.mvp.model.DiscussionDetailsModel;

/**
 * Hands the discussion detail screen to its presenter as the view, and DiscussionDetailsModel as
 * the model.
 */
public class DiscussionDetailsModule {
    private DiscussionDetailsContract.View view;

    public DiscussionDetailsModule(DiscussionDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public DiscussionDetailsContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    public DiscussionDetailsContract.Model provideModel(DiscussionDetailsModel model) {
        return model;
    }
}
