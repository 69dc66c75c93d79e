/*
 * Dagger module for the Q&A personal centre screen that binds the AnswerView given to its
 * constructor and exposes AQUserHomePageModel under the AnswerModel contract type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.AnswerContract.AnswerModel;
import com.telnemex.pptdaka.mvp.contract.AnswerContract.AnswerView;
import com.telnemex.pptdaka.mvp.model.AQUserHomePageModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 问答个人中心module
 */
@Module
public class AQUserHomePageModule {
    private AnswerView view;

    public AQUserHomePageModule(AnswerView view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    AnswerView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AnswerModel providePresenter(AQUserHomePageModel model) {
        return model;
    }

}
