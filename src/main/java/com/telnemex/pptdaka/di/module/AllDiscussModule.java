package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.DanmuContract;
import com.telnemex.pptdaka.mvp.model.AllDiscussModel;

/**
 * Hands the all-discussions screen to its presenter as the view, and AllDiscussModel as the model.
 */
public class AllDiscussModule {
    private DanmuContract.View2 view;

    public AllDiscussModule(DanmuContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public DanmuContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public DanmuContract.Model provideModel(AllDiscussModel model) {
        return model;
    }
}
