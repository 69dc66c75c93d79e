/*
 * Binds the view handed to the constructor and an injected RecommendPrizeModel to ShareContract's
 * View2 and Model types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ShareContract;
import com.telnemex.pptdaka.mvp.model.RecommendPrizeModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 推广有奖
 */
public class RecommendPrizeModule {
    private ShareContract.View2 view;

    public RecommendPrizeModule(ShareContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public ShareContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns the argument unchanged, typed as the contract's Model.
     */
    @ActivityScope
    public ShareContract.Model provideModel(RecommendPrizeModel model) {
        return model;
    }
}
