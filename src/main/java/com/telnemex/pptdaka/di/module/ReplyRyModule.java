package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.ForwardRyContract;
import com.telnemex.pptdaka.mvp.model.ForwardRyModel;

/**
 * Hands the reply list fragment to its presenter as the view, and ForwardRyModel as the model.
 */
public class ReplyRyModule {
    private ForwardRyContract.ReplyRyView view;

    public ReplyRyModule(ForwardRyContract.ReplyRyView view) {
        this.view = view;
    }

    @ActivityScope
    public ForwardRyContract.ReplyRyView provideView() {
        return this.view;
    }

    @ActivityScope
    public ForwardRyContract.Model provideModel(ForwardRyModel model) {
        return model;
    }
}
