/*
 * Makes the view stored in PrizeRankModule available to injection as RecommendContract.View2.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.RecommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view held by PrizeRankModule on every get().
 */
public final class PrizeRankModule_ProvideViewFactory implements Factory<RecommendContract.View2> {
  private final PrizeRankModule module;

  public PrizeRankModule_ProvideViewFactory(PrizeRankModule module) {
    this.module = module;
  }

  @Override
  public RecommendContract.View2 get() {
    // A null view in the module makes this throw NullPointerException with the given message, so
    // injection fails rather than passing null on.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecommendContract.View2> create(PrizeRankModule module) {
    return new PrizeRankModule_ProvideViewFactory(module);
  }
}
