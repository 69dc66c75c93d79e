/*
 * Lets a HomeContract.HomeView be requested through the Factory interface from a Home2Module.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's stored HomeView on every get().
 */
public final class Home2Module_Home2ViewFactory implements Factory<HomeContract.HomeView> {
  private final Home2Module module;

  public Home2Module_Home2ViewFactory(Home2Module module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeView get() {
    // Relies on package access to provideView; a module built with a null view makes every get()
    // throw NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.HomeView> create(Home2Module module) {
    return new Home2Module_Home2ViewFactory(module);
  }
}
