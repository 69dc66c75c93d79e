/*
 * Supplies the IdleView kept in a FindModule, fetching it from the module on every get.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.IdleContract.IdleView;

public final class FindViewFactory implements dagger.internal.Factory<IdleView> {
  private final FindModule module;

  public FindViewFactory(FindModule module) {
    this.module = module;
  }

  @Override
  public IdleView get() {
    // A null view stored in the module makes this throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<IdleView> create(FindModule module) {
    return new FindViewFactory(module);
  }
}
