/*
 * Wraps PPTModule.provideModel as a Dagger Factory for HomePptContract.Model, feeding it a
 * MyPPTModel from modelProvider.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.HomePptContract;
import com.telnemex.pptdaka.mvp.model.MyPPTModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() pulls a MyPPTModel from modelProvider and returns the module's result.
 */
public final class PPTModule_ProvideModelFactory implements Factory<HomePptContract.Model> {
  private final PPTModule module;

  private final Provider<MyPPTModel> modelProvider;

  public PPTModule_ProvideModelFactory(PPTModule module, Provider<MyPPTModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomePptContract.Model get() {
    // Nothing is cached here, so both the provider and the module are called again on each get().
    // A null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create() and the constructor build the same object.
   */
  public static Factory<HomePptContract.Model> create(PPTModule module, Provider<MyPPTModel> modelProvider) {
    return new PPTModule_ProvideModelFactory(module, modelProvider);
  }
}
