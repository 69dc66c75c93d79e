/*
 * Provides the CourseListModel2 binding by obtaining a CourseListModel from its provider and
 * passing it through CourseListModule.provideModel, with a null check on the result.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CourseListContract;
import com.telnemex.pptdaka.mvp.model.CourseListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseListModule_ProvideModelFactory implements Factory<CourseListContract.CourseListModel2> {
  private final CourseListModule module;

  // Asked for a model on every get call.
  private final Provider<CourseListModel> modelProvider;

  public CourseListModule_ProvideModelFactory(CourseListModule module,
      Provider<CourseListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseListContract.CourseListModel2 get() {
    // provideModel is an identity mapping, so the returned object is the provider's model; a null
    // one makes checkNotNull throw a NullPointerException instead.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseListContract.CourseListModel2> create(CourseListModule module,
      Provider<CourseListModel> modelProvider) {
    return new CourseListModule_ProvideModelFactory(module, modelProvider);
  }
}
