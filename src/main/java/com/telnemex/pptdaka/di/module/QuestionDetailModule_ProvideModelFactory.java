/*
 * Supplies QuestionDetailContract.Model by feeding a QuestionDetailModel from modelProvider into
 * QuestionDetailModule.provideModel. The Dagger types are written by their full names instead of
 * imports.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.QuestionDetailContract;
import com.telnemex.pptdaka.mvp.model.QuestionDetailModel;

import javax.inject.Provider;

/**
 * Produces QuestionDetailContract.Model from a QuestionDetailModel, reading modelProvider before
 * the module is called.
 */
public final class QuestionDetailModule_ProvideModelFactory implements dagger.internal.Factory<QuestionDetailContract.Model> {
  private final QuestionDetailModule module;

  private final Provider<QuestionDetailModel> modelProvider;

  public QuestionDetailModule_ProvideModelFactory(QuestionDetailModule module, Provider<QuestionDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuestionDetailContract.Model get() {
    // Order per call: the provider's get() runs first, then the module, then the null check, which
    // throws NullPointerException with this message. Nothing is kept between calls.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<QuestionDetailContract.Model> create(
      QuestionDetailModule module, Provider<QuestionDetailModel> modelProvider) {
    return new QuestionDetailModule_ProvideModelFactory(module, modelProvider);
  }
}
