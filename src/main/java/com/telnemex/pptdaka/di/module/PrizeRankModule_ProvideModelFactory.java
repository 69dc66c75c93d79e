/*
 * Implements Dagger's Factory for RecommendContract.Model by handing a PrizeRankModel from
 * modelProvider to PrizeRankModule.provideModel.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.RecommendContract;
import com.telnemex.pptdaka.mvp.model.PrizeRankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a PrizeRankModel and passes it through PrizeRankModule.
 */
public final class PrizeRankModule_ProvideModelFactory implements Factory<RecommendContract.Model> {
  private final PrizeRankModule module;

  private final Provider<PrizeRankModel> modelProvider;

  public PrizeRankModule_ProvideModelFactory(PrizeRankModule module, Provider<PrizeRankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecommendContract.Model get() {
    // No result is kept, so the provider and the module are called on every get(). If the module
    // returns null, checkNotNull throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<RecommendContract.Model> create(PrizeRankModule module, Provider<PrizeRankModel> modelProvider) {
    return new PrizeRankModule_ProvideModelFactory(module, modelProvider);
  }
}
