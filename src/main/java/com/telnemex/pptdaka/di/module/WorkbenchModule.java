/*
 * Keeps the workbench screen passed to the constructor. Through Dagger's @Module and @Provides, it
 * offers that screen and an injected WorkbenchModel as PPTDKInfoContract's view and model, both
 * scoped to the activity.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PPTDKInfoContract;
import com.telnemex.pptdaka.mvp.model.WorkbenchModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 工作台
 */
@Module
public class WorkbenchModule {
    private PPTDKInfoContract.View2 view;

    public WorkbenchModule(PPTDKInfoContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the same stored view on every call, so all injections within the scope share it.
     */
    @ActivityScope
    @Provides
    PPTDKInfoContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PPTDKInfoContract.Model provideModel(WorkbenchModel model) {
        return model;
    }
}
