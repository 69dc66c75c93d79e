/*
 * Keeps the publish-post screen given at construction and returns it, plus an injected
 * ReleaseDynamicModel, as the VideoUploadContract view and model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.VideoUploadContract;
import com.telnemex.pptdaka.mvp.model.ReleaseDynamicModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Serves the publish-post screen: the screen as VideoUploadContract.View2 and ReleaseDynamicModel as VideoUploadContract.Model.
 */
public class ReleaseDynamicModule {
    private VideoUploadContract.View2 view;

    public ReleaseDynamicModule(VideoUploadContract.View2 view) {
        this.view = view;
    }

    /**
     * Package-private, so only callers in this package, such as ReleaseDynamicViewFactory, reach
     * it. It returns the one stored view each time.
     */
    @ActivityScope
    VideoUploadContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    VideoUploadContract.Model provideModel(ReleaseDynamicModel model) {
        return model;
    }
}
