/*
 * Produces the CourseScheduleModel2 binding: get obtains a CourseScheduleModel from the provider,
 * runs it through CourseScheduleModule.provideModel and checks the result for null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CourseScheduleContract;
import com.telnemex.pptdaka.mvp.model.CourseScheduleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseScheduleModule_ProvideModelFactory implements Factory<CourseScheduleContract.CourseScheduleModel2> {
  private final CourseScheduleModule module;

  // Queried once on each get call.
  private final Provider<CourseScheduleModel> modelProvider;

  public CourseScheduleModule_ProvideModelFactory(CourseScheduleModule module,
      Provider<CourseScheduleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseScheduleContract.CourseScheduleModel2 get() {
    // The provider is called first because its model is provideModel's argument; a null model
    // passes through unchanged and checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseScheduleContract.CourseScheduleModel2> create(CourseScheduleModule module,
      Provider<CourseScheduleModel> modelProvider) {
    return new CourseScheduleModule_ProvideModelFactory(module, modelProvider);
  }
}
