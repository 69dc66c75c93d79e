/*
 * Exposes the PptHomeView held by a HomeModule through the Factory interface.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's stored PptHomeView on every get().
 */
public final class HomeModule_HomeViewFactory implements Factory<PptHomeContract.PptHomeView> {
  private final HomeModule module;

  public HomeModule_HomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public PptHomeContract.PptHomeView get() {
    // Needs the module's package because provideView is package-private; a null view throws
    // NullPointerException on each get().
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PptHomeContract.PptHomeView> create(HomeModule module) {
    return new HomeModule_HomeViewFactory(module);
  }
}
