/*
 * Produces a DynamicReplyModel on each get call. It pulls a DynamicDatilsReplyModel from the
 * injected provider and passes it through DynamicDatilsReplyModule.provideModel, which returns it
 * unchanged as the contract type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicReplyContract.DynamicReplyModel;
import com.telnemex.pptdaka.mvp.model.DynamicDatilsReplyModel;

import javax.inject.Provider;

public final class DynamicDatilsReplyModelFactory implements dagger.internal.Factory<DynamicReplyModel> {
  private final DynamicDatilsReplyModule module;

  private final Provider<DynamicDatilsReplyModel> modelProvider;

  public DynamicDatilsReplyModelFactory(
      DynamicDatilsReplyModule module, Provider<DynamicDatilsReplyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicReplyModel get() {
    // The provider is asked on every call, so whether instances are reused depends on that
    // provider; a null result throws NullPointerException with the given message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DynamicReplyModel> create(
      DynamicDatilsReplyModule module, Provider<DynamicDatilsReplyModel> modelProvider) {
    return new DynamicDatilsReplyModelFactory(module, modelProvider);
  }
}
