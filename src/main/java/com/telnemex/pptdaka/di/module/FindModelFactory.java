package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.IdleContract.IdleModel;
import com.telnemex.pptdaka.mvp.model.FindModel;

import javax.inject.Provider;

/**
 * Builds IdleModel from a FindModel got from modelProvider, and both the provider and the module
 * are asked on every call.
 */
public final class FindModelFactory implements a.a.b_2<IdleModel> {
  private final FindModule module;

  private final Provider<FindModel> modelProvider;

  public FindModelFactory(FindModule module, Provider<FindModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IdleModel get() {
    return a.a.d_2.a(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<IdleModel> create(
      FindModule module, Provider<FindModel> modelProvider) {
    return new FindModelFactory(module, modelProvider);
  }
}
