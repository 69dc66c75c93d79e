package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptStoreContract;
import com.telnemex.pptdaka.mvp.model.PurchasedModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Hands the purchased-courses page to its presenter as the view, and PurchasedModel as the model.
 */
public class PurchasedModule {
    private PptStoreContract.View2 view;

    public PurchasedModule(PptStoreContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    PptStoreContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    PptStoreContract.Model provideModel(PurchasedModel model) {
        return model;
    }
}
