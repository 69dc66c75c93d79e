/*
 * Dagger module that binds the CommentListContract.CommentListView given at construction and
 * exposes CommentRyModel as CommentListContract.CommentListModel.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CommentListContract;
import com.telnemex.pptdaka.mvp.model.CommentRyModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentRyModule {
    private CommentListContract.CommentListView view;

    /**
     * No null check on the view; CommentRyViewFactory rejects a null one when it is requested.
     */
    public CommentRyModule(CommentListContract.CommentListView view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    CommentListContract.CommentListView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CommentListContract.CommentListModel providePresenter(CommentRyModel model) {
        return model;
    }

}
