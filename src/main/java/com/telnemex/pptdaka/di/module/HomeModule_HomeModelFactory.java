/*
 * Supplies PptHomeContract.PptHomeModel by routing a HomeModel from modelProvider through
 * HomeModule.provideModel, which returns it unchanged.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptHomeContract;
import com.telnemex.pptdaka.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a HomeModel and passes it through the module.
 */
public final class HomeModule_HomeModelFactory implements Factory<PptHomeContract.PptHomeModel> {
  private final HomeModule module;

  /**
   * Read on every get(); nothing from it is kept here.
   */
  private final Provider<HomeModel> modelProvider;

  public HomeModule_HomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PptHomeContract.PptHomeModel get() {
    // provideModel has package access, tying this class to the module's package; a null HomeModel
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PptHomeContract.PptHomeModel> create(HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_HomeModelFactory(module, modelProvider);
  }
}
