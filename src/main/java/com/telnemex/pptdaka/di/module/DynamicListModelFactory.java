/*
 * Yields a DynamicPageModel per get. It draws a DynamicListModel from the provider and routes it
 * through DynamicListModule.provideModel, which gives the same object back under the contract
 * type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicPageContract.DynamicPageModel;
import com.telnemex.pptdaka.mvp.model.DynamicListModel;

import javax.inject.Provider;

public final class DynamicListModelFactory implements dagger.internal.Factory<DynamicPageModel> {
  private final DynamicListModule module;

  private final Provider<DynamicListModel> modelProvider;

  public DynamicListModelFactory(
      DynamicListModule module, Provider<DynamicListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicPageModel get() {
    // No caching happens here; each call asks modelProvider again, and a null result throws
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DynamicPageModel> create(
      DynamicListModule module, Provider<DynamicListModel> modelProvider) {
    return new DynamicListModelFactory(module, modelProvider);
  }
}
