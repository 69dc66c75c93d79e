/*
 * Holds the view supplied at construction and exposes it, together with an injected
 * PlayCourseModel, as the VideoBarrageContract types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.VideoBarrageContract;
import com.telnemex.pptdaka.mvp.model.PlayCourseModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 课程视频播放
 */
public class PlayCourseModule {
    private VideoBarrageContract.View2 view;

    public PlayCourseModule(VideoBarrageContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public VideoBarrageContract.View2 provideView() {
        return this.view;
    }

    /**
     * Passes the model through unchanged, widened to the contract's Model.
     */
    @ActivityScope
    public VideoBarrageContract.Model provideModel(PlayCourseModel model) {
        return model;
    }
}
