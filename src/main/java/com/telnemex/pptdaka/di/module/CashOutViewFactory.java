/*
 * Dagger factory returning the View2 kept by CashOutModule, checked for null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CashOutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提现页面
 */
public final class CashOutViewFactory implements Factory<CashOutContract.View2> {
  private final CashOutModule module;

  public CashOutViewFactory(CashOutModule module) {
    this.module = module;
  }

  @Override
  public CashOutContract.View2 get() {  return provideView(); }

  public static Factory<CashOutContract.View2> create(CashOutModule module) {
    return new CashOutViewFactory(module);
  }

  public CashOutContract.View2 provideView() {
    // CashOutModule returns its constructor argument unchanged, so a null view makes every get()
    // here throw NullPointerException.
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
