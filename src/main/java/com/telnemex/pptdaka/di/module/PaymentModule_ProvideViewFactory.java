/*
 * Makes the view stored in PaymentModule injectable as PptDetailContract.View2 through a Dagger
 * Factory.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view given to the module's constructor.
 */
public final class PaymentModule_ProvideViewFactory implements Factory<PptDetailContract.View2> {
  private final PaymentModule module;

  public PaymentModule_ProvideViewFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PptDetailContract.View2 get() {
    // Throws NullPointerException with this message if the module holds a null view, so null never
    // reaches the caller.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PptDetailContract.View2> create(PaymentModule module) {
    return new PaymentModule_ProvideViewFactory(module);
  }
}
