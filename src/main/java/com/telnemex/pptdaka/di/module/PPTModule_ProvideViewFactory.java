/*
 * Lets Dagger inject the view stored in PPTModule as HomePptContract.View2.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.HomePptContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view given to the module's constructor.
 */
public final class PPTModule_ProvideViewFactory implements Factory<HomePptContract.View2> {
  private final PPTModule module;

  public PPTModule_ProvideViewFactory(PPTModule module) {
    this.module = module;
  }

  @Override
  public HomePptContract.View2 get() {
    // A module constructed with a null view makes this throw NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<HomePptContract.View2> create(PPTModule module) {
    return new PPTModule_ProvideViewFactory(module);
  }
}
