/*
 * Supplies the ChooseItemContract view passed to the constructor, and exposes an injected
 * PlayPageChooseItemModel as the contract's Model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ChooseItemContract;
import com.telnemex.pptdaka.mvp.model.PlayPageChooseItemModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 播放页选集
 */
public class PlayPageChooseItemModule {
    private ChooseItemContract.View2 view;

    public PlayPageChooseItemModule(ChooseItemContract.View2 view) {
        this.view = view;
    }

    /**
     * The same view reference is returned on every call.
     */
    @ActivityScope
    public ChooseItemContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public ChooseItemContract.Model provideModel(PlayPageChooseItemModel model) {
        return model;
    }
}
