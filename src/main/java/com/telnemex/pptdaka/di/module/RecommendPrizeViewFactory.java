/*
 * Exposes the view stored in RecommendPrizeModule for injection as ShareContract.View2.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view held by RecommendPrizeModule on every get().
 */
public final class RecommendPrizeViewFactory implements Factory<ShareContract.View2> {
  private final RecommendPrizeModule module;

  public RecommendPrizeViewFactory(RecommendPrizeModule module) {
    this.module = module;
  }

  @Override
  public ShareContract.View2 get() {
    // The module is queried on every get(). A null view throws NullPointerException with this
    // message rather than reaching the caller.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareContract.View2> create(RecommendPrizeModule module) {
    return new RecommendPrizeViewFactory(module);
  }
}
