/*
 * Exposes the view given at construction and an injected PlayPageFindSameModel through the
 * PptSearchContract View2 and Model types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptSearchContract;
import com.telnemex.pptdaka.mvp.model.PlayPageFindSameModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 播放页找相似
 */
public class PlayPageFindSameModule {
    private PptSearchContract.View2 view;

    public PlayPageFindSameModule(PptSearchContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the stored reference, which stays null if the constructor was given null.
     */
    @ActivityScope
    public PptSearchContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public PptSearchContract.Model provideModel(PlayPageFindSameModel model) {
        return model;
    }
}
