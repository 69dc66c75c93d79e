/*
 * Bridges GetVerifyCodeModule to a Factory of ProfileContract.ProfileModel; create() and the
 * constructor are two equal ways to build it.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ProfileContract;
import com.telnemex.pptdaka.mvp.model.GetVerifyCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a GetVerifyCodeModel and passes it through the module as
 * ProfileContract.ProfileModel. Nothing is cached.
 */
public final class GetVerifyCodeContractModelFactory implements Factory<ProfileContract.ProfileModel> {
  private final GetVerifyCodeModule module;

  /**
   * Queried again on each get(), so whether callers share one GetVerifyCodeModel depends only on
   * this provider.
   */
  private final Provider<GetVerifyCodeModel> modelProvider;

  public GetVerifyCodeContractModelFactory(GetVerifyCodeModule module, Provider<GetVerifyCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfileContract.ProfileModel get() {
    // The module returns its argument as is, so a null from modelProvider is what makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.ProfileModel> create(GetVerifyCodeModule module, Provider<GetVerifyCodeModel> modelProvider) {
    return new GetVerifyCodeContractModelFactory(module, modelProvider);
  }
}
