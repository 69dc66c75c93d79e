/*
 * Supplies the course list view kept in a CourseListModule, calling provideView whenever get is
 * invoked.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CourseListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseListModule_ProvideViewFactory implements Factory<CourseListContract.CourseListView> {
  private final CourseListModule module;

  public CourseListModule_ProvideViewFactory(CourseListModule module) {
    this.module = module;
  }

  @Override
  public CourseListContract.CourseListView get() {
    // Throws NullPointerException with this message if the module was given a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseListContract.CourseListView> create(CourseListModule module) {
    return new CourseListModule_ProvideViewFactory(module);
  }
}
