/*
 * Carries the DynamicPageView supplied at construction for provideView and maps a DynamicListModel
 * onto the DynamicPageModel contract in provideModel; both are ActivityScope methods.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicPageContract.DynamicPageModel;
import com.telnemex.pptdaka.mvp.contract.DynamicPageContract.DynamicPageView;
import com.telnemex.pptdaka.mvp.model.DynamicListModel;
import com.jess.arms.di.scope.ActivityScope;

public class DynamicListModule {
    /**
     * Written once by the constructor; null is not rejected here.
     */
    private DynamicPageView view;

    /**
     * 如果Module构造函数中有参数，创建DynamicListModule后，传入参数DynamicPageView
     */
    public DynamicListModule(DynamicPageView view) {
        this.view = view;
    }

    @ActivityScope
    DynamicPageView provideView() {
        return this.view;
    }

    @ActivityScope
    DynamicPageModel provideModel(DynamicListModel model) {
        return model;
    }

}
