package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BlankContract.BlankView;

/**
 * Returns the BlankView held by DynamicModule, and each call reads the module again.
 */
public final class DynamicViewFactory implements a.a.b_2<BlankView> {
  private final DynamicModule module;

  public DynamicViewFactory(DynamicModule module) {
    this.module = module;
  }

  @Override
  public BlankView get() {
    return a.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<BlankView> create(DynamicModule module) {
    return new DynamicViewFactory(module);
  }
}
