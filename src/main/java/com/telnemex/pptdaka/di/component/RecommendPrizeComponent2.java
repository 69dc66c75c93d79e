/*
 * Declares the single injection entry point for RecommendPrizeActivity, under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.RecommendPrizeActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 推广有奖
 */
@ActivityScope
public interface RecommendPrizeComponent2 {

    void inject(RecommendPrizeActivity target);
}
