/*
 * Supplies TeacherInfoContract.Model to Dagger. On every get(), a TeacherHomePageModel is taken
 * from modelProvider and returned as the contract type via TeacherHomePageModule.provideModel. No
 * instance is kept here, so reuse depends only on the provider given to create.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.TeacherInfoContract;
import com.telnemex.pptdaka.mvp.model.TeacherHomePageModel;

import javax.inject.Provider;

/**
 * Produces the TeacherInfoContract model from a TeacherHomePageModel, reading modelProvider before
 * the module is called.
 */
public final class TeacherHomePageContractModule implements dagger.internal.Factory<TeacherInfoContract.Model> {
  private final TeacherHomePageModule module;

  private final Provider<TeacherHomePageModel> modelProvider;

  public TeacherHomePageContractModule(
      TeacherHomePageModule module, Provider<TeacherHomePageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeacherInfoContract.Model get() {
    // provideModel is package-private and reachable only because this factory sits in the same
    // package. A null result throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TeacherInfoContract.Model> create(
      TeacherHomePageModule module, Provider<TeacherHomePageModel> modelProvider) {
    return new TeacherHomePageContractModule(module, modelProvider);
  }
}
