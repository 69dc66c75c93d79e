/*
 * Exposes the view stored in PurchasedModule for injection as PptStoreContract.View2.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptStoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's stored view on every get().
 */
public final class PurchasedModule_ProvideViewFactory implements Factory<PptStoreContract.View2> {
  private final PurchasedModule module;

  public PurchasedModule_ProvideViewFactory(PurchasedModule module) {
    this.module = module;
  }

  @Override
  public PptStoreContract.View2 get() {
    // provideView is package-private on the module and is reachable because both classes share a
    // package. A null view throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PptStoreContract.View2> create(PurchasedModule module) {
    return new PurchasedModule_ProvideViewFactory(module);
  }
}
