/*
 * Builds the DownloadingContract model for injection: get takes a DownloadingModel from its
 * provider and passes it through DownloadingModule.provideModel, rejecting a null result.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DownloadingContract;
import com.telnemex.pptdaka.mvp.model.DownloadingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadingModule_ProvideModelFactory implements Factory<DownloadingContract.DownloadingModel> {
  private final DownloadingModule module;

  // Called for a concrete model on each get call.
  private final Provider<DownloadingModel> modelProvider;

  public DownloadingModule_ProvideModelFactory(DownloadingModule module,
      Provider<DownloadingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DownloadingContract.DownloadingModel get() {
    // Because provideModel returns its argument unchanged, a null from the provider reaches
    // checkNotNull, which throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadingContract.DownloadingModel> create(DownloadingModule module,
      Provider<DownloadingModel> modelProvider) {
    return new DownloadingModule_ProvideModelFactory(module, modelProvider);
  }
}
