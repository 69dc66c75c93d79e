/*
 * Dagger factory that returns the CouponPayView stored in ConfirmPaymentModule, checked for null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CouponPayContract.CouponPayView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 确认付款页面
 */
public final class ConfirmPaymentViewFactory implements Factory<CouponPayView> {
  private final ConfirmPaymentModule module;

  public ConfirmPaymentViewFactory(ConfirmPaymentModule module) {
    this.module = module;
  }

  @Override
  public CouponPayView get() {  return provideView(); }

  public static Factory<CouponPayView> create(ConfirmPaymentModule module) {
    return new ConfirmPaymentViewFactory(module);
  }

  public CouponPayView provideView() {
    // ConfirmPaymentModule hands back its constructor argument unchanged, so a null view makes
    // each get() here throw NullPointerException.
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
