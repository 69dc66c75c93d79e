/*
 * Wraps RechargeModule.provideModel as a Dagger Factory for MineContract.Model, taking the
 * RechargeModel argument from modelProvider.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MineContract;
import com.telnemex.pptdaka.mvp.model.RechargeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() pulls a RechargeModel from modelProvider and returns the module's result.
 */
public final class RechargeModule_ProvideModelFactory implements Factory<MineContract.Model> {
  private final RechargeModule module;

  /**
   * Called once per get(). This class does not decide whether the model instance is shared.
   */
  private final Provider<RechargeModel> modelProvider;

  public RechargeModule_ProvideModelFactory(RechargeModule module, Provider<RechargeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineContract.Model get() {
    // A null result from the module throws NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.Model> create(RechargeModule module, Provider<RechargeModel> modelProvider) {
    return new RechargeModule_ProvideModelFactory(module, modelProvider);
  }
}
