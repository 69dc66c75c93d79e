/*
 * Keeps the EditPPTView passed to its constructor for provideView and exposes an EditPPTModel as
 * EditPPTModel2 through provideModel; both are ActivityScope methods.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.EditPPTContract.EditPPTModel2;
import com.telnemex.pptdaka.mvp.contract.EditPPTContract.EditPPTView;
import com.telnemex.pptdaka.mvp.model.EditPPTModel;
import com.jess.arms.di.scope.ActivityScope;

public class EditPPTModule {
    /**
     * Only the constructor assigns this, so every provideView call yields the same view.
     */
    private EditPPTView view;

    /**
     * 如果Module构造函数中有参数，创建EditPPTModule后，传入参数EditPPTView
     */
    public EditPPTModule(EditPPTView view) {
        this.view = view;
    }

    @ActivityScope
    EditPPTView provideView() {
        return this.view;
    }

    @ActivityScope
    EditPPTModel2 provideModel(EditPPTModel model) {
        return model;
    }
}
