/*
 * Holds the CommentView passed to its constructor and offers it, plus the ForwardModel it is
 * given, typed as CommentContract's view and model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CommentContract;
import com.telnemex.pptdaka.mvp.model.ForwardModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Serves the forward screen: the activity as CommentView and ForwardModel as CommentModel.
 */
public class ForwardModule {
    private CommentContract.CommentView view;

    public ForwardModule(CommentContract.CommentView view) {
        this.view = view;
    }

    @ActivityScope
    public CommentContract.CommentView provideView() {
        return this.view;
    }

    /**
     * Returns the given ForwardModel itself, widened to CommentModel.
     */
    @ActivityScope
    public CommentContract.CommentModel provideModel(ForwardModel model) {
        return model;
    }
}
