package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.SearchContract;
import com.telnemex.pptdaka.mvp.model.SearchModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Hands the search screen to its presenter as the SearchContract view, and SearchModel as the
 * model.
 */
public class SearchModule {
    private SearchContract.View2 view;

    public SearchModule(SearchContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public SearchContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public SearchContract.Model provideModel(SearchModel model) {
        return model;
    }
}
