package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.ReplyDetilsContract;
import com.telnemex.pptdaka.mvp.model.ReplyDetilsRvModel;

/**
 * Hands the reply list of the discussion detail screen to its presenter as the view, and
 * ReplyDetilsRvModel as the model.
 */
public class ReplyDetilsRvModule {
    private ReplyDetilsContract.ReplyDetilsRvView view;

    public ReplyDetilsRvModule(ReplyDetilsContract.ReplyDetilsRvView view) {
        this.view = view;
    }

    @ActivityScope
    public ReplyDetilsContract.ReplyDetilsRvView provideView() {
        return this.view;
    }

    @ActivityScope
    public ReplyDetilsContract.Model provideModel(ReplyDetilsRvModel model) {
        return model;
    }
}
