/*
 * Resolves the CommonActivityContract model by requesting a CourseEvaluateModel from its provider
 * and handing it to CourseEvaluateModule.provideModel, which returns it typed as the interface.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CommonActivityContract;
import com.telnemex.pptdaka.mvp.model.CourseEvaluateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseEvaluateModule_ProvideModelFactory implements Factory<CommonActivityContract.CommonActivityModel> {
  private final CourseEvaluateModule module;

  // Called on every get.
  private final Provider<CourseEvaluateModel> modelProvider;

  public CourseEvaluateModule_ProvideModelFactory(CourseEvaluateModule module,
      Provider<CourseEvaluateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommonActivityContract.CommonActivityModel get() {
    // The concrete model is fetched before provideModel runs; if the provider yields null,
    // provideModel returns null and checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonActivityContract.CommonActivityModel> create(CourseEvaluateModule module,
      Provider<CourseEvaluateModel> modelProvider) {
    return new CourseEvaluateModule_ProvideModelFactory(module, modelProvider);
  }
}
