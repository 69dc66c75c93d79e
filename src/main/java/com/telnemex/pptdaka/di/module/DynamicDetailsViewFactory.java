/*
 * Supplies the DynamicListView kept in a DynamicDetailsModule, fetching it from the module on each
 * get.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicListContract.DynamicListView;

public final class DynamicDetailsViewFactory implements dagger.internal.Factory<DynamicListView> {
  private final DynamicDetailsModule module;

  public DynamicDetailsViewFactory(DynamicDetailsModule module) {
    this.module = module;
  }

  @Override
  public DynamicListView get() {
    // A null view passes the module constructor but makes this call throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DynamicListView> create(DynamicDetailsModule module) {
    return new DynamicDetailsViewFactory(module);
  }
}
