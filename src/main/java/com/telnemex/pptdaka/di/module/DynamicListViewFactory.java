/*
 * Supplies the DynamicPageView stored in a DynamicListModule, reading it from the module each time
 * get runs.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicPageContract.DynamicPageView;

public final class DynamicListViewFactory implements dagger.internal.Factory<DynamicPageView> {
  private final DynamicListModule module;

  public DynamicListViewFactory(DynamicListModule module) {
    this.module = module;
  }

  @Override
  public DynamicPageView get() {
    // Fails with NullPointerException here if the module was built with a null view.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DynamicPageView> create(DynamicListModule module) {
    return new DynamicListViewFactory(module);
  }
}
