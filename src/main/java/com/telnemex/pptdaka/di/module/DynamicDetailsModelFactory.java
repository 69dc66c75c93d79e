/*
 * Builds a DynamicListModel2 on every get. It takes a DynamicDetailsModel from the stored provider
 * and hands it to DynamicDetailsModule.provideModel, which returns the same object typed as the
 * contract.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicListContract.DynamicListModel2;
import com.telnemex.pptdaka.mvp.model.DynamicDetailsModel;

import javax.inject.Provider;

public final class DynamicDetailsModelFactory implements dagger.internal.Factory<DynamicListModel2> {
  private final DynamicDetailsModule module;

  private final Provider<DynamicDetailsModel> modelProvider;

  public DynamicDetailsModelFactory(
      DynamicDetailsModule module, Provider<DynamicDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicListModel2 get() {
    // modelProvider.get runs first, then provideModel; if the result is null, checkNotNull throws
    // NullPointerException carrying the message shown.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DynamicListModel2> create(
      DynamicDetailsModule module, Provider<DynamicDetailsModel> modelProvider) {
    return new DynamicDetailsModelFactory(module, modelProvider);
  }
}
