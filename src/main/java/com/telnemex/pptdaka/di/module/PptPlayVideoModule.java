/*
 * Exposes the view passed in at construction and an injected PptPlayVideoModel as
 * VideoDiscussContract's View2 and Model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.VideoDiscussContract;
import com.telnemex.pptdaka.mvp.model.PptPlayVideoModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * PPT视频播放
 */
public class PptPlayVideoModule {
    private VideoDiscussContract.View2 view;

    public PptPlayVideoModule(VideoDiscussContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public VideoDiscussContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns the given model untouched, typed as the contract's Model.
     */
    @ActivityScope
    public VideoDiscussContract.Model provideModel(PptPlayVideoModel model) {
        return model;
    }
}
