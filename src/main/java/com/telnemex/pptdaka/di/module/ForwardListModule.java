package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ForwardContract;
import com.telnemex.pptdaka.mvp.model.ForwardListModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Serves the forward list of a dynamic: the fragment as ForwardView and ForwardListModel as
 * ForwardModel2.
 */
public class ForwardListModule {
    private ForwardContract.ForwardView view;

    public ForwardListModule(ForwardContract.ForwardView view) {
        this.view = view;
    }

    @ActivityScope
    ForwardContract.ForwardView provideView() {
        return this.view;
    }

    @ActivityScope
    ForwardContract.ForwardModel2 provideModel(ForwardListModel model) {
        return model;
    }
}
