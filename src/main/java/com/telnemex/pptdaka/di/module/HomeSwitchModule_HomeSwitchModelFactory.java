/*
 * Supplies ConfigureContract.ConfigureModel by routing a HomeSwitchModel through
 * HomeSwitchModule.provideModel, which returns its argument as is.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ConfigureContract;
import com.telnemex.pptdaka.mvp.model.HomeSwitchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a HomeSwitchModel and passes it through the module.
 */
public final class HomeSwitchModule_HomeSwitchModelFactory implements Factory<ConfigureContract.ConfigureModel> {
  private final HomeSwitchModule module;

  /**
   * Consulted on every get() before the module is called; whether the same HomeSwitchModel comes
   * back each time is up to this provider.
   */
  private final Provider<HomeSwitchModel> modelProvider;

  public HomeSwitchModule_HomeSwitchModelFactory(HomeSwitchModule module, Provider<HomeSwitchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConfigureContract.ConfigureModel get() {
    // Package access to provideModel keeps this class beside the module; a null model throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigureContract.ConfigureModel> create(HomeSwitchModule module, Provider<HomeSwitchModel> modelProvider) {
    return new HomeSwitchModule_HomeSwitchModelFactory(module, modelProvider);
  }
}
