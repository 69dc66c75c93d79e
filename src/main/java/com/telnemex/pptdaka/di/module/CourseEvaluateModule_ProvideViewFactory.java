/*
 * Supplies the CommonActivityContract view stored in a CourseEvaluateModule through its
 * provideView method.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CommonActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseEvaluateModule_ProvideViewFactory implements Factory<CommonActivityContract.CommonActivityView> {
  private final CourseEvaluateModule module;

  public CourseEvaluateModule_ProvideViewFactory(CourseEvaluateModule module) {
    this.module = module;
  }

  @Override
  public CommonActivityContract.CommonActivityView get() {
    // Fails with NullPointerException when the module holds a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static way to build the factory, the same as the constructor.
  public static Factory<CommonActivityContract.CommonActivityView> create(CourseEvaluateModule module) {
    return new CourseEvaluateModule_ProvideViewFactory(module);
  }
}
