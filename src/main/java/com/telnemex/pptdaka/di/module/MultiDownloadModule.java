package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.StubContract;
import com.telnemex.pptdaka.mvp.model.MultiDownloadModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Hands the batch-download page to its presenter as the view, and MultiDownloadModel as the model.
 */
public class MultiDownloadModule {
    private StubContract.View2 view;

    public MultiDownloadModule(StubContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public StubContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public StubContract.Model provideModel(MultiDownloadModel model) {
        return model;
    }
}
