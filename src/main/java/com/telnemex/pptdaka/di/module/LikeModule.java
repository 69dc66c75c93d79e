package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptStoreListContract;
import com.telnemex.pptdaka.mvp.model.MyLikeModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Hands the liked-PPT list to its presenter as the view, and MyLikeModel as the model.
 */
public class LikeModule {
    private PptStoreListContract.View2 view;

    public LikeModule(PptStoreListContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public PptStoreListContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public PptStoreListContract.Model provideModel(MyLikeModel model) {
        return model;
    }
}
