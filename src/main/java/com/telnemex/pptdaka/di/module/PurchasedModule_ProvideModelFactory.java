/*
 * Adapts PurchasedModule.provideModel to Dagger's Factory, producing PptStoreContract.Model from a
 * PurchasedModel taken from modelProvider.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptStoreContract;
import com.telnemex.pptdaka.mvp.model.PurchasedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() requests a PurchasedModel from modelProvider and returns the module's result.
 */
public final class PurchasedModule_ProvideModelFactory implements Factory<PptStoreContract.Model> {
  /**
   * The module's provideModel is package-private, which this same-package class can call.
   */
  private final PurchasedModule module;

  private final Provider<PurchasedModel> modelProvider;

  public PurchasedModule_ProvideModelFactory(PurchasedModule module,
      Provider<PurchasedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PptStoreContract.Model get() {
    // No result is cached, so each call asks the provider again. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PptStoreContract.Model> create(PurchasedModule module,
      Provider<PurchasedModel> modelProvider) {
    return new PurchasedModule_ProvideModelFactory(module, modelProvider);
  }
}
