/*
 * Dagger factory that hands out the View2 stored in BillDetailListModule after checking it is not
 * null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MessageCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 账单列表
 */
public final class BillDetailListViewFactory implements Factory<MessageCenterContract.View2> {
  private final BillDetailListModule module;

  public BillDetailListViewFactory(BillDetailListModule module) {
    this.module = module;
  }

  @Override
  public MessageCenterContract.View2 get() {  return provideView(); }

  public static Factory<MessageCenterContract.View2> create(BillDetailListModule module) {
    return new BillDetailListViewFactory(module);
  }

  public MessageCenterContract.View2 provideView() {
    // The module returns its constructor argument unchanged, so passing a null view there makes
    // every get() here throw NullPointerException.
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
