/*
 * Adapts RecommendPrizeModule.provideModel to Dagger's Factory, producing ShareContract.Model from
 * a RecommendPrizeModel.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ShareContract;
import com.telnemex.pptdaka.mvp.model.RecommendPrizeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a RecommendPrizeModel and passes it through RecommendPrizeModule.
 */
public final class RecommendPrizeModelContractFactory implements Factory<ShareContract.Model> {
  private final RecommendPrizeModule module;

  /**
   * Whether this returns a fresh or a shared RecommendPrizeModel is decided by the provider, not
   * here.
   */
  private final Provider<RecommendPrizeModel> modelProvider;

  public RecommendPrizeModelContractFactory(RecommendPrizeModule module, Provider<RecommendPrizeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShareContract.Model get() {
    // No result is stored here, and a null from the module throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareContract.Model> create(RecommendPrizeModule module, Provider<RecommendPrizeModel> modelProvider) {
    return new RecommendPrizeModelContractFactory(module, modelProvider);
  }
}
