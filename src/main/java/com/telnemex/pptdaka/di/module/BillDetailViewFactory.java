/*
 * Dagger factory that returns the View2 kept by BillDetailModule, checked for null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BillNotificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 账单明细
 */
public final class BillDetailViewFactory implements Factory<BillNotificationContract.View2> {
  private final BillDetailModule module;

  public BillDetailViewFactory(BillDetailModule module) {
    this.module = module;
  }

  @Override
  public BillNotificationContract.View2 get() {  return provideView(); }

  /**
   * Static creation method equivalent to the constructor.
   */
  public static Factory<BillNotificationContract.View2> create(BillDetailModule module) {
    return new BillDetailViewFactory(module);
  }

  public BillNotificationContract.View2 provideView() {
    // BillDetailModule stores its constructor argument as is, so a null view leads to
    // NullPointerException here on each request.
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
