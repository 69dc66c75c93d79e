package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.NoticeContract;
import com.telnemex.pptdaka.mvp.model.NoticeModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Serves the notice page: the fragment as NoticeContract.View2 and NoticeModel as its model.
 */
public class NoticeModule {
    private NoticeContract.View2 view;

    public NoticeModule(NoticeContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public NoticeContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public NoticeContract.Model provideModel(NoticeModel model) {
        return model;
    }
}
