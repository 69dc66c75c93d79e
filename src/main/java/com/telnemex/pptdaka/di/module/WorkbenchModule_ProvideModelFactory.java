/*
 * Supplies PPTDKInfoContract.Model to Dagger for WorkbenchModule.provideModel. Each get() takes a
 * WorkbenchModel from modelProvider and returns what the module gives back. Nothing is stored, so
 * each call consults the provider anew, and the static create builds the factory from a module and
 * provider.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PPTDKInfoContract;
import com.telnemex.pptdaka.mvp.model.WorkbenchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() pulls a WorkbenchModel from modelProvider and returns the module's result.
 */
public final class WorkbenchModule_ProvideModelFactory implements Factory<PPTDKInfoContract.Model> {
  private final WorkbenchModule module;

  private final Provider<WorkbenchModel> modelProvider;

  public WorkbenchModule_ProvideModelFactory(WorkbenchModule module, Provider<WorkbenchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PPTDKInfoContract.Model get() {
    // The provider is read before the module is called. If the module returns null, checkNotNull
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PPTDKInfoContract.Model> create(WorkbenchModule module, Provider<WorkbenchModel> modelProvider) {
    return new WorkbenchModule_ProvideModelFactory(module, modelProvider);
  }
}
