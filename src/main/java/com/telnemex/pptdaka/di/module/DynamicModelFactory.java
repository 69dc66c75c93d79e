/*
 * Returns a BlankModel on each get. It asks the provider for a DynamicModel and passes it through
 * DynamicModule.provideModel, which hands the same object back as BlankModel.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BlankContract.BlankModel;
import com.telnemex.pptdaka.mvp.model.DynamicModel;

import javax.inject.Provider;

public final class DynamicModelFactory implements dagger.internal.Factory<BlankModel> {
  private final DynamicModule module;

  private final Provider<DynamicModel> modelProvider;

  public DynamicModelFactory(DynamicModule module, Provider<DynamicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BlankModel get() {
    // The provider is consulted on every call; a null outcome throws NullPointerException with the
    // message below.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BlankModel> create(
      DynamicModule module, Provider<DynamicModel> modelProvider) {
    return new DynamicModelFactory(module, modelProvider);
  }
}
