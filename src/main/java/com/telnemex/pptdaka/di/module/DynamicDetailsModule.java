/*
 * Stores a DynamicListView given at construction and serves it from provideView; provideModel
 * takes a DynamicDetailsModel and returns it unchanged as DynamicListModel2, and each method is
 * marked ActivityScope.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicListContract.DynamicListModel2;
import com.telnemex.pptdaka.mvp.contract.DynamicListContract.DynamicListView;
import com.telnemex.pptdaka.mvp.model.DynamicDetailsModel;
import com.jess.arms.di.scope.ActivityScope;

public class DynamicDetailsModule {
    /**
     * Only the constructor writes this, so repeated provideView calls return one instance.
     */
    private DynamicListView view;

    /**
     * 如果Module构造函数中有参数，创建DynamicDetailsModule后，传入参数DynamicListView
     */
    public DynamicDetailsModule(DynamicListView view) {
        this.view = view;
    }

    @ActivityScope
    DynamicListView provideView() {
        return this.view;
    }

    @ActivityScope
    DynamicListModel2 provideModel(DynamicDetailsModel model) {
        return model;
    }

}
