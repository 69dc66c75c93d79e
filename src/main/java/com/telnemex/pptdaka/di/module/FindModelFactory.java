/*
 * Yields an IdleModel on each get. It takes a FindModel from modelProvider and passes it to
 * FindModule.provideModel, which returns it unchanged as IdleModel.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.IdleContract.IdleModel;
import com.telnemex.pptdaka.mvp.model.FindModel;

import javax.inject.Provider;

public final class FindModelFactory implements dagger.internal.Factory<IdleModel> {
  private final FindModule module;

  private final Provider<FindModel> modelProvider;

  public FindModelFactory(FindModule module, Provider<FindModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IdleModel get() {
    // No instance is kept here; every call goes to the provider, and a null result throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<IdleModel> create(
      FindModule module, Provider<FindModel> modelProvider) {
    return new FindModelFactory(module, modelProvider);
  }
}
