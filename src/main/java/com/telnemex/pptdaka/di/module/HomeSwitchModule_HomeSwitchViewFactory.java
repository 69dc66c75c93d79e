/*
 * Exposes the ConfigureView held by a HomeSwitchModule through the Factory interface.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ConfigureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's stored ConfigureView on every get().
 */
public final class HomeSwitchModule_HomeSwitchViewFactory implements Factory<ConfigureContract.ConfigureView> {
  private final HomeSwitchModule module;

  public HomeSwitchModule_HomeSwitchViewFactory(HomeSwitchModule module) {
    this.module = module;
  }

  @Override
  public ConfigureContract.ConfigureView get() {
    // provideView is package-private, so this class shares the module's package; a module built
    // with a null view makes every get() throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigureContract.ConfigureView> create(HomeSwitchModule module) {
    return new HomeSwitchModule_HomeSwitchViewFactory(module);
  }
}
