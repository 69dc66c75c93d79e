/*
 * Dagger factory for BillNotificationContract.Model: each get() takes a BillDateilModel from the
 * provider, routes it through BillDetailModule.providePresenter and returns it only if it is not
 * null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BillNotificationContract;
import com.telnemex.pptdaka.mvp.model.BillDateilModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 账单明细
 */
public final class BillDetailPresenterFactory implements Factory<BillNotificationContract.Model> {
  private final BillDetailModule module;

  private final Provider<BillDateilModel> modelProvider;

  public BillDetailPresenterFactory(BillDetailModule module, Provider<BillDateilModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BillNotificationContract.Model get() {  return providePresenter(); }

  public static Factory<BillNotificationContract.Model> create(BillDetailModule module, Provider<BillDateilModel> modelProvider) {
    return new BillDetailPresenterFactory(module, modelProvider);
  }

  /**
   * No instance is held by the factory; the provider is asked on every call, and a null from the
   * module raises NullPointerException with the message shown.
   */
  public BillNotificationContract.Model providePresenter() {
    return Preconditions.checkNotNull(
            module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
