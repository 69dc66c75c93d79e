/*
 * Supplies the BlankView held by a DynamicModule, reading it from the module whenever get is
 * called.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BlankContract.BlankView;

public final class DynamicViewFactory implements dagger.internal.Factory<BlankView> {
  private final DynamicModule module;

  public DynamicViewFactory(DynamicModule module) {
    this.module = module;
  }

  @Override
  public BlankView get() {
    // Throws NullPointerException with the message below when the stored view is null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BlankView> create(DynamicModule module) {
    return new DynamicViewFactory(module);
  }
}
