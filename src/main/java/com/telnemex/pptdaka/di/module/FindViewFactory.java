package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.IdleContract.IdleView;

/**
 * Returns the IdleView stored in FindModule, and no view is created here.
 */
public final class FindViewFactory implements a.a.b_2<IdleView> {
  private final FindModule module;

  public FindViewFactory(FindModule module) {
    this.module = module;
  }

  @Override
  public IdleView get() {
    return a.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<IdleView> create(FindModule module) {
    return new FindViewFactory(module);
  }
}
