/*
 * Binds the constructor's view and an injected PrizeRankModel to RecommendContract's View2 and
 * Model types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.RecommendContract;
import com.telnemex.pptdaka.mvp.model.PrizeRankModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 推广排行
 */
public class PrizeRankModule {
    private RecommendContract.View2 view;

    public PrizeRankModule(RecommendContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public RecommendContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns the argument itself; no new model is created here.
     */
    @ActivityScope
    public RecommendContract.Model provideModel(PrizeRankModel model) {
        return model;
    }
}
