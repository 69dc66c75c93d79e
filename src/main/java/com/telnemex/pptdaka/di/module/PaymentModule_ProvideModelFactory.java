/*
 * Turns PaymentModule.provideModel into a Dagger Factory for PptDetailContract.Model, supplying
 * the PaymentModel argument from modelProvider.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptDetailContract;
import com.telnemex.pptdaka.mvp.model.PaymentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() pulls a PaymentModel from modelProvider and returns the module's result.
 */
public final class PaymentModule_ProvideModelFactory implements Factory<PptDetailContract.Model> {
  private final PaymentModule module;

  /**
   * Source of the PaymentModel argument. Whether it hands back a new or a shared instance is up to
   * that provider.
   */
  private final Provider<PaymentModel> modelProvider;

  public PaymentModule_ProvideModelFactory(PaymentModule module, Provider<PaymentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PptDetailContract.Model get() {
    // Nothing is cached, so each get() reaches the provider and the module again. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PptDetailContract.Model> create(PaymentModule module, Provider<PaymentModel> modelProvider) {
    return new PaymentModule_ProvideModelFactory(module, modelProvider);
  }
}
