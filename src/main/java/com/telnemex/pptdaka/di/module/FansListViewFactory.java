package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.FriendNoticeContract.FriendNoticeView;

/**
 * Returns the FriendNoticeView stored in FansListModule, and each call reads the module again.
 */
public final class FansListViewFactory implements a.a.b_2<FriendNoticeView> {
  private final FansListModule module;

  public FansListViewFactory(FansListModule module) {
    this.module = module;
  }

  @Override
  public FriendNoticeView get() {
    return a.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<FriendNoticeView> create(FansListModule module) {
    return new FansListViewFactory(module);
  }
}
