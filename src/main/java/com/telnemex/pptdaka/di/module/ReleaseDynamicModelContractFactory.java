/*
 * Supplies VideoUploadContract.Model to Dagger. Each get() takes a ReleaseDynamicModel from
 * modelProvider, hands it to ReleaseDynamicModule.provideModel and returns the result. This class
 * keeps no instance of its own, so sharing depends entirely on the provider passed to create.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.VideoUploadContract;
import com.telnemex.pptdaka.mvp.model.ReleaseDynamicModel;

import javax.inject.Provider;

/**
 * Turns the concrete ReleaseDynamicModel into VideoUploadContract.Model through the module.
 */
public final class ReleaseDynamicModelContractFactory implements dagger.internal.Factory<VideoUploadContract.Model> {
  private final ReleaseDynamicModule module;

  private final Provider<ReleaseDynamicModel> modelProvider;

  public ReleaseDynamicModelContractFactory(ReleaseDynamicModule module, Provider<ReleaseDynamicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoUploadContract.Model get() {
    // The provider is read first and the module second. A null result stops here with
    // NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<VideoUploadContract.Model> create(
      ReleaseDynamicModule module, Provider<ReleaseDynamicModel> modelProvider) {
    return new ReleaseDynamicModelContractFactory(module, modelProvider);
  }
}
