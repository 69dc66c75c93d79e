/*
 * Dagger module for the browsing history screen that binds the MyStudyContract.View2 supplied at
 * construction and exposes BrowsingHistoryModel as MyStudyContract.Model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MyStudyContract;
import com.telnemex.pptdaka.mvp.model.BrowsingHistoryModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 浏览历史
 */
@Module
public class BrowsingHistoryModule {
    private MyStudyContract.View2 view;

    public BrowsingHistoryModule(MyStudyContract.View2 view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    MyStudyContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyStudyContract.Model providePresenter(BrowsingHistoryModel model) {
        return model;
    }

}
