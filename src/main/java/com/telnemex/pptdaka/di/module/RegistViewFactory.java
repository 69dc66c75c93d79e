/*
 * Supplies the registration screen's View2 to Dagger by asking RegistModule for it on each get().
 * The static create wraps a module in a new factory, and no view is cached here.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view given to RegistModule; caches nothing.
 */
public final class RegistViewFactory implements Factory<LoginContract.View2> {
  private final RegistModule module;

  public RegistViewFactory(RegistModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View2 get() {
    // If the module was built with a null view, checkNotNull throws NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View2> create(RegistModule module) {
    return new RegistViewFactory(module);
  }
}
