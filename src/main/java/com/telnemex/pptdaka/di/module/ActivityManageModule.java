/*
 * Holds the ActivityManageView passed to its constructor and returns it from provideView, while
 * provideModel gives back the ActivityManageModel it receives, typed as ActivityManageModel2; both
 * public methods carry ActivityScope.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ActivityManageContract.ActivityManageModel2;
import com.telnemex.pptdaka.mvp.contract.ActivityManageContract.ActivityManageView;
import com.telnemex.pptdaka.mvp.model.ActivityManageModel;
import com.jess.arms.di.scope.ActivityScope;

public class ActivityManageModule {
    /**
     * Assigned only by the constructor, which does not reject null.
     */
    private ActivityManageView view;

    /**
     * 如果Module构造函数中有参数，创建ActivityManageModule后，传入参数ActivityManageView
     */
    public ActivityManageModule(ActivityManageView view) {
        this.view = view;
    }

    @ActivityScope
    public ActivityManageView provideView() {
        return this.view;
    }

    @ActivityScope
    public ActivityManageModel2 provideModel(ActivityManageModel model) {
        return model;
    }
}
