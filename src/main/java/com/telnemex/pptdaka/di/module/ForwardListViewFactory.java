/*
 * Returns the ForwardView stored in ForwardListModule each time get() is called, and throws
 * NullPointerException if that view is null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ForwardContract;

/**
 * Hands out the ForwardView given to ForwardListModule.
 */
public final class ForwardListViewFactory implements dagger.internal.Factory<ForwardContract.ForwardView> {
  private final ForwardListModule module;

  public ForwardListViewFactory(ForwardListModule module) {
    this.module = module;
  }

  @Override
  public ForwardContract.ForwardView get() {
    // The check runs on every get(), so a module built with a null view fails here, not in its
    // constructor.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ForwardContract.ForwardView> create(ForwardListModule module) {
    return new ForwardListViewFactory(module);
  }
}
