/*
 * Holds a BlankView from its constructor for provideView and exposes a DynamicModel as BlankModel
 * through provideModel; both carry ActivityScope.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BlankContract.BlankModel;
import com.telnemex.pptdaka.mvp.contract.BlankContract.BlankView;
import com.telnemex.pptdaka.mvp.model.DynamicModel;
import com.jess.arms.di.scope.ActivityScope;

public class DynamicModule {
    /**
     * Set only in the constructor, so provideView returns one fixed instance.
     */
    private BlankView view;

    /**
     * 如果Module构造函数中有参数，创建DynamicModule后，传入参数BlankView
     */
    public DynamicModule(BlankView view) {
        this.view = view;
    }

    @ActivityScope
    BlankView provideView() {
        return this.view;
    }

    @ActivityScope
    BlankModel provideModel(DynamicModel model) {
        return model;
    }

}
