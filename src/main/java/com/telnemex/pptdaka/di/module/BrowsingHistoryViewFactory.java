/*
 * Dagger factory that returns the View2 stored in BrowsingHistoryModule, rejecting null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MyStudyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 浏览历史
 */
public final class BrowsingHistoryViewFactory implements Factory<MyStudyContract.View2> {
  private final BrowsingHistoryModule module;

  public BrowsingHistoryViewFactory(BrowsingHistoryModule module) {
    this.module = module;
  }

  @Override
  public MyStudyContract.View2 get() {  return provideView(); }

  public static Factory<MyStudyContract.View2> create(BrowsingHistoryModule module) {
    return new BrowsingHistoryViewFactory(module);
  }

  public MyStudyContract.View2 provideView() {
    // The module hands back its constructor argument as is, so a null view there makes each get()
    // here throw NullPointerException.
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
