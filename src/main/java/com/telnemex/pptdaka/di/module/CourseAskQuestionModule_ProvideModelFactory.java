/*
 * Builds the SubmitContract model for injection: it takes a CourseAskQuestionModel from its
 * provider and passes it through CourseAskQuestionModule.provideModel, rejecting null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.SubmitContract;
import com.telnemex.pptdaka.mvp.model.CourseAskQuestionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseAskQuestionModule_ProvideModelFactory implements Factory<SubmitContract.SubmitModel> {
  private final CourseAskQuestionModule module;

  // Source of the concrete model; asked once per get call.
  private final Provider<CourseAskQuestionModel> modelProvider;

  public CourseAskQuestionModule_ProvideModelFactory(CourseAskQuestionModule module,
      Provider<CourseAskQuestionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubmitContract.SubmitModel get() {
    // The provider call must happen first because its result is provideModel's argument; a null
    // model flows back unchanged and checkNotNull then throws NullPointerException.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitContract.SubmitModel> create(CourseAskQuestionModule module,
      Provider<CourseAskQuestionModel> modelProvider) {
    return new CourseAskQuestionModule_ProvideModelFactory(module, modelProvider);
  }
}
