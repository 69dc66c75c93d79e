/*
 * Supplies CourseDetailContract.Model to Dagger. modelProvider yields a SingleCourseModel,
 * SingleCourseModule.provideModel returns it as the contract type, and get() hands it on. Because
 * nothing is cached here, each get() asks the provider again.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CourseDetailContract;
import com.telnemex.pptdaka.mvp.model.SingleCourseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a SingleCourseModel and passes it through SingleCourseModule.
 */
public final class SingleCourseContractModelFactory implements Factory<CourseDetailContract.Model> {
  private final SingleCourseModule module;

  private final Provider<SingleCourseModel> modelProvider;

  public SingleCourseContractModelFactory(SingleCourseModule module, Provider<SingleCourseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseDetailContract.Model get() {
    // A null model from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseDetailContract.Model> create(SingleCourseModule module, Provider<SingleCourseModel> modelProvider) {
    return new SingleCourseContractModelFactory(module, modelProvider);
  }
}
