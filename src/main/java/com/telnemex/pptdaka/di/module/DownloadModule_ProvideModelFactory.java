/*
 * Resolves the ScheduleContract model by getting a DownloadModel from its provider and passing it
 * through DownloadModule.provideModel, then checking it for null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ScheduleContract;
import com.telnemex.pptdaka.mvp.model.DownloadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideModelFactory implements Factory<ScheduleContract.ScheduleModel> {
  private final DownloadModule module;

  // Asked for a model on each get call.
  private final Provider<DownloadModel> modelProvider;

  public DownloadModule_ProvideModelFactory(DownloadModule module,
      Provider<DownloadModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScheduleContract.ScheduleModel get() {
    // The concrete model is obtained before provideModel runs; a null model comes back unchanged
    // and checkNotNull throws NullPointerException instead of returning it.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleContract.ScheduleModel> create(DownloadModule module,
      Provider<DownloadModel> modelProvider) {
    return new DownloadModule_ProvideModelFactory(module, modelProvider);
  }
}
