/*
 * Resolves the MyCouponModel2 binding by pulling a CouponListModel from its provider and routing
 * it through CouponListModule.provideModel.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MyCouponContract;
import com.telnemex.pptdaka.mvp.model.CouponListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponListModule_ProvideModelFactory implements Factory<MyCouponContract.MyCouponModel2> {
  private final CouponListModule module;

  // Queried afresh on every get call.
  private final Provider<CouponListModel> modelProvider;

  public CouponListModule_ProvideModelFactory(CouponListModule module,
      Provider<CouponListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyCouponContract.MyCouponModel2 get() {
    // Because provideModel returns its argument, the result is exactly the provider's model; if
    // that is null, checkNotNull throws a NullPointerException with this message instead of
    // returning.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCouponContract.MyCouponModel2> create(CouponListModule module,
      Provider<CouponListModel> modelProvider) {
    return new CouponListModule_ProvideModelFactory(module, modelProvider);
  }
}
