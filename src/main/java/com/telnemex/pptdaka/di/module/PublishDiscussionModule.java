package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.PublishDiscussionContract;
import com.telnemex.pptdaka.mvp.model.PublishDiscussionModel;

/**
 * Hands the publish-discussion screen to its presenter as the view, and PublishDiscussionModel as
 * the model.
 */
public class PublishDiscussionModule {
    private PublishDiscussionContract.PublishDiscussionView view;

    public PublishDiscussionModule(PublishDiscussionContract.PublishDiscussionView view) {
        this.view = view;
    }

    @ActivityScope
    public PublishDiscussionContract.PublishDiscussionView provideView() {
        return this.view;
    }

    @ActivityScope
    public PublishDiscussionContract.Model provideModel(PublishDiscussionModel model) {
        return model;
    }
}
