/*
 * Supplies OSSUploadContract.Model to Dagger for WriteAnswerModule.provideHelper. Each get()
 * fetches a WriteAnswerModel from modelProvider and returns the module's result. The factory
 * stores nothing, so whether the same model is reused is up to the provider passed to create.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.OSSUploadContract;
import com.telnemex.pptdaka.mvp.model.WriteAnswerModel;

import javax.inject.Provider;

/**
 * Produces the OSSUploadContract.Model from a WriteAnswerModel, reading modelProvider before the
 * module is called.
 */
public final class WriteAnswerModule_ProvideHelperFactory implements dagger.internal.Factory<OSSUploadContract.Model> {
  private final WriteAnswerModule module;

  private final Provider<WriteAnswerModel> modelProvider;

  public WriteAnswerModule_ProvideHelperFactory(WriteAnswerModule module, Provider<WriteAnswerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OSSUploadContract.Model get() {
    // Note that the module method used here is provideHelper, not a provideModel. A null result
    // throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideHelper(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<OSSUploadContract.Model> create(
      WriteAnswerModule module, Provider<WriteAnswerModel> modelProvider) {
    return new WriteAnswerModule_ProvideHelperFactory(module, modelProvider);
  }
}
