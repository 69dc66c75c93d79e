/*
 * Supplies the PptMessageDetailContract view passed to the constructor, and exposes an injected
 * PlayPageEasyShowModel as the contract's Model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptMessageDetailContract;
import com.telnemex.pptdaka.mvp.model.PlayPageEasyShowModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 播放页简介
 */
public class PlayPageEasyShowModule {
    private PptMessageDetailContract.View2 view;

    public PlayPageEasyShowModule(PptMessageDetailContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public PptMessageDetailContract.View2 provideView() {
        return this.view;
    }

    /**
     * The model argument is returned unchanged, so the caller receives that same instance.
     */
    @ActivityScope
    public PptMessageDetailContract.Model provideModel(PlayPageEasyShowModel model) {
        return model;
    }
}
