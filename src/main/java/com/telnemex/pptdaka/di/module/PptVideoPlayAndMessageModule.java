/*
 * Exposes the view passed to the constructor and an injected PptVideoPlayAndMessegeModel as
 * VideoSelectionContract's View2 and Model types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.VideoSelectionContract;
import com.telnemex.pptdaka.mvp.model.PptVideoPlayAndMessegeModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * PPT播放页
 */
public class PptVideoPlayAndMessageModule {
    private VideoSelectionContract.View2 view;

    public PptVideoPlayAndMessageModule(VideoSelectionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public VideoSelectionContract.View2 provideView() {
        return this.view;
    }

    /**
     * The concrete model is handed back unchanged, so every consumer gets the instance the
     * injector supplied.
     */
    @ActivityScope
    public VideoSelectionContract.Model provideModel(PptVideoPlayAndMessegeModel model) {
        return model;
    }
}
