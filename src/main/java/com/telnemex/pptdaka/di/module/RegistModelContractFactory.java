/*
 * Turns a RegistModel from modelProvider into LoginContract.Model by way of
 * RegistModule.provideModel, behind Dagger's Factory interface.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.LoginContract;
import com.telnemex.pptdaka.mvp.model.RegistModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a RegistModel and passes it through the module as
 * LoginContract.Model. Nothing is cached.
 */
public final class RegistModelContractFactory implements Factory<LoginContract.Model> {
  private final RegistModule module;

  private final Provider<RegistModel> modelProvider;

  public RegistModelContractFactory(RegistModule module, Provider<RegistModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // The provider runs before the module on every call. A null result makes checkNotNull throw
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same two arguments.
   */
  public static Factory<LoginContract.Model> create(RegistModule module, Provider<RegistModel> modelProvider) {
    return new RegistModelContractFactory(module, modelProvider);
  }
}
