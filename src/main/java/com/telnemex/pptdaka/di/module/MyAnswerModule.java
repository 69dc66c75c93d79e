package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.MyAnswerContract;
import com.telnemex.pptdaka.mvp.model.MyAnswerModel;

/**
 * Hands the my-answers screen to its presenter as the view, and MyAnswerModel as the model.
 */
public class MyAnswerModule {
    private MyAnswerContract.View2 view;

    public MyAnswerModule(MyAnswerContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public MyAnswerContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public MyAnswerContract.Model provideModel(MyAnswerModel model) {
        return model;
    }
}
