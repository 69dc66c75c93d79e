/*
 * Supplies HomeContract.HomeModel2 by passing a Home2Model from modelProvider through
 * Home2Module.provideModel, which returns it unchanged.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.HomeContract;
import com.telnemex.pptdaka.mvp.model.Home2Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a Home2Model and passes it through the module.
 */
public final class Home2Module_Home2ModelFactory implements Factory<HomeContract.HomeModel2> {
  private final Home2Module module;

  private final Provider<Home2Model> modelProvider;

  public Home2Module_Home2ModelFactory(Home2Module module, Provider<Home2Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.HomeModel2 get() {
    // provideModel is package-private in Home2Module, so this class has to stay in the same
    // package; a null Home2Model fails the check with NullPointerException.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.HomeModel2> create(Home2Module module, Provider<Home2Model> modelProvider) {
    return new Home2Module_Home2ModelFactory(module, modelProvider);
  }
}
