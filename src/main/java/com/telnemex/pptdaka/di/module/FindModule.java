/*
 * Keeps an IdleView from its constructor for provideView and exposes a FindModel as IdleModel
 * through provideModel; both methods are ActivityScope.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.IdleContract.IdleModel;
import com.telnemex.pptdaka.mvp.contract.IdleContract.IdleView;
import com.telnemex.pptdaka.mvp.model.FindModel;
import com.jess.arms.di.scope.ActivityScope;

public class FindModule {
    /**
     * Assigned only by the constructor, so provideView always returns that one view.
     */
    private IdleView view;

    /**
     * 如果Module构造函数中有参数，创建FindModule后，传入参数IdleView
     */
    public FindModule(IdleView view) {
        this.view = view;
    }

    @ActivityScope
    IdleView provideView() {
        return this.view;
    }

    @ActivityScope
    IdleModel provideModel(FindModel model) {
        return model;
    }
}
