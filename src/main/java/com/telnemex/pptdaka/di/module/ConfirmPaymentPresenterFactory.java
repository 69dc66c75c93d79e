/*
 * Dagger factory for CouponPayModel: get() takes a ConfirmPaymentModel from the provider, passes
 * it through ConfirmPaymentModule.providePresenter and returns it after a null check.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CouponPayContract.CouponPayModel;
import com.telnemex.pptdaka.mvp.model.ConfirmPaymentModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 确认付款页面
 */
public final class ConfirmPaymentPresenterFactory implements Factory<CouponPayModel> {
  private final ConfirmPaymentModule module;

  private final Provider<ConfirmPaymentModel> modelProvider;

  public ConfirmPaymentPresenterFactory(ConfirmPaymentModule module, Provider<ConfirmPaymentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CouponPayModel get() {  return providePresenter(); }

  public static Factory<CouponPayModel> create(ConfirmPaymentModule module, Provider<ConfirmPaymentModel> modelProvider) {
    return new ConfirmPaymentPresenterFactory(module, modelProvider);
  }

  /**
   * The factory keeps no instance and queries the provider on every call; a null from the module
   * throws NullPointerException with the message given.
   */
  public CouponPayModel providePresenter() {
    return Preconditions.checkNotNull(
            module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
