package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.RegisterContract;
import com.telnemex.pptdaka.mvp.model.SetPswModel;

/**
 * Hands the set-password screen to its presenter as the view, and SetPswModel as the model.
 */
public class SetPswModule {
    private RegisterContract.View2 view;

    public SetPswModule(RegisterContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public RegisterContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public RegisterContract.Model provideModel(SetPswModel model) {
        return model;
    }
}
