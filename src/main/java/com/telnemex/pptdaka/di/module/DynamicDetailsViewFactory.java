package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicListContract.DynamicListView;

/**
 * Returns the module's stored DynamicListView on each call and never builds a view itself.
 */
public final class DynamicDetailsViewFactory implements a.a.b_2<DynamicListView> {
  private final DynamicDetailsModule module;

  public DynamicDetailsViewFactory(DynamicDetailsModule module) {
    this.module = module;
  }

  @Override
  public DynamicListView get() {
    return a.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<DynamicListView> create(DynamicDetailsModule module) {
    return new DynamicDetailsViewFactory(module);
  }
}
