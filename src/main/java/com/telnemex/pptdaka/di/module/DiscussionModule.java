package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.DiscussionContract;
import com.telnemex.pptdaka.mvp.model.DiscussionModel;

/**
 * Hands the discussion list screen to its presenter as the view, and DiscussionModel as the model.
 */
public class DiscussionModule {
    private DiscussionContract.View2 view;

    public DiscussionModule(DiscussionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public DiscussionContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public DiscussionContract.Model provideModel(DiscussionModel model) {
        return model;
    }
}
