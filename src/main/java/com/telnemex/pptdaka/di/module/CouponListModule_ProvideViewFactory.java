/*
 * Supplies the coupon list view kept by a CouponListModule to injection, calling provideView on
 * each get.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MyCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponListModule_ProvideViewFactory implements Factory<MyCouponContract.MyCouponView> {
  private final CouponListModule module;

  public CouponListModule_ProvideViewFactory(CouponListModule module) {
    this.module = module;
  }

  @Override
  public MyCouponContract.MyCouponView get() {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCouponContract.MyCouponView> create(CouponListModule module) {
    return new CouponListModule_ProvideViewFactory(module);
  }
}
