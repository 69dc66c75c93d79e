package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.VisitorContract;
import com.telnemex.pptdaka.mvp.model.VisiteMeModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Serves the "who visited me" page: the fragment as VisitorContract.View2 and VisiteMeModel as
 * its model.
 */
public class FragmentModule {
    private VisitorContract.View2 view;

    public FragmentModule(VisitorContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public VisitorContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public VisitorContract.Model provideModel(VisiteMeModel model) {
        return model;
    }
}
