package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.PptDiscussionLikeContract;
import com.telnemex.pptdaka.mvp.model.PptDiscussionLikeModel;

/**
 * Hands the discussion like list to its presenter as the view, and PptDiscussionLikeModel as the
 * model.
 */
public class PptDiscussionLikeModule {
    private PptDiscussionLikeContract.PptDiscussionLikeView view;

    public PptDiscussionLikeModule(PptDiscussionLikeContract.PptDiscussionLikeView view) {
        this.view = view;
    }

    @ActivityScope
    public PptDiscussionLikeContract.PptDiscussionLikeView provideView() {
        return this.view;
    }

    @ActivityScope
    public PptDiscussionLikeContract.Model provideModel(PptDiscussionLikeModel model) {
        return model;
    }
}
