/*
 * Dagger factory for CashOutContract.Model: get() fetches a CashOutModel from the provider, runs
 * it through CashOutModule.providePresenter and returns the non-null result.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CashOutContract;
import com.telnemex.pptdaka.mvp.model.CashOutModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提现页面
 */
public final class CashOutPresenterFactory implements Factory<CashOutContract.Model> {
  private final CashOutModule module;

  private final Provider<CashOutModel> modelProvider;

  public CashOutPresenterFactory(CashOutModule module, Provider<CashOutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CashOutContract.Model get() {  return providePresenter(); }

  public static Factory<CashOutContract.Model> create(CashOutModule module, Provider<CashOutModel> modelProvider) {
    return new CashOutPresenterFactory(module, modelProvider);
  }

  /**
   * The provider is queried on each call with nothing kept here; if the module returns null,
   * NullPointerException is thrown with the message shown.
   */
  public CashOutContract.Model providePresenter() {
    return Preconditions.checkNotNull(
            module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
