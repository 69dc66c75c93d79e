/*
 * Backs MyCouponModule.provideView as a Factory of BlankContract2.View2.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BlankContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view given to the module's constructor.
 */
public final class MyCouponModule_ProvideViewFactory implements Factory<BlankContract2.View2> {
  private final MyCouponModule module;

  public MyCouponModule_ProvideViewFactory(MyCouponModule module) {
    this.module = module;
  }

  @Override
  public BlankContract2.View2 get() {
    // Package-private provideView ties this class to the module's package; a null view from the
    // constructor throws NullPointerException on each get().
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlankContract2.View2> create(MyCouponModule module) {
    return new MyCouponModule_ProvideViewFactory(module);
  }
}
