/*
 * Supplies the FriendNoticeView held in a FansListModule, reading it from the module each time get
 * runs.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.FriendNoticeContract.FriendNoticeView;

public final class FansListViewFactory implements dagger.internal.Factory<FriendNoticeView> {
  private final FansListModule module;

  public FansListViewFactory(FansListModule module) {
    this.module = module;
  }

  @Override
  public FriendNoticeView get() {
    // Throws NullPointerException here if the module was constructed with a null view.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FriendNoticeView> create(FansListModule module) {
    return new FansListViewFactory(module);
  }
}
