/*
 * Keeps the DynamicReplyView passed to its constructor and returns it from provideView, while
 * provideModel exposes a DynamicDatilsReplyModel as the DynamicReplyModel contract; both methods
 * carry ActivityScope.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicReplyContract.DynamicReplyModel;
import com.telnemex.pptdaka.mvp.contract.DynamicReplyContract.DynamicReplyView;
import com.telnemex.pptdaka.mvp.model.DynamicDatilsReplyModel;
import com.jess.arms.di.scope.ActivityScope;

public class DynamicDatilsReplyModule {
    /**
     * Assigned only in the constructor, so provideView always returns that same object.
     */
    private DynamicReplyView view;

    /**
     * 如果Module构造函数中有参数，创建DynamicDatilsReplyModule后，传入参数DynamicReplyView
     */
    public DynamicDatilsReplyModule(DynamicReplyView view) {
        this.view = view;
    }

    @ActivityScope
    DynamicReplyView provideView() {
        return this.view;
    }

    @ActivityScope
    DynamicReplyModel provideModel(DynamicDatilsReplyModel model) {
        return model;
    }
}
