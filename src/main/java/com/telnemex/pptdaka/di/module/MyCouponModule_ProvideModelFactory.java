/*
 * Backs MyCouponModule.provideModel as a Factory of BlankContract2.Model, mirroring that method's
 * single parameter with modelProvider.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BlankContract2;
import com.telnemex.pptdaka.mvp.model.MyCouponModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() pulls a MyCouponModel from modelProvider and returns the module's result.
 */
public final class MyCouponModule_ProvideModelFactory implements Factory<BlankContract2.Model> {
  private final MyCouponModule module;

  private final Provider<MyCouponModel> modelProvider;

  public MyCouponModule_ProvideModelFactory(MyCouponModule module, Provider<MyCouponModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BlankContract2.Model get() {
    // No caching happens in this factory despite @ActivityScope on provideModel; a null
    // MyCouponModel throws NullPointerException, and package access to provideModel keeps this
    // class in the module's package.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlankContract2.Model> create(MyCouponModule module, Provider<MyCouponModel> modelProvider) {
    return new MyCouponModule_ProvideModelFactory(module, modelProvider);
  }
}
