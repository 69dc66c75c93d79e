/*
 * Supplies the course schedule view held by a CourseScheduleModule via its provideView method on
 * each get.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CourseScheduleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseScheduleModule_ProvideViewFactory implements Factory<CourseScheduleContract.CourseScheduleView> {
  private final CourseScheduleModule module;

  public CourseScheduleModule_ProvideViewFactory(CourseScheduleModule module) {
    this.module = module;
  }

  @Override
  public CourseScheduleContract.CourseScheduleView get() {
    // A null view stored in the module makes this throw NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static factory equivalent to the constructor.
  public static Factory<CourseScheduleContract.CourseScheduleView> create(CourseScheduleModule module) {
    return new CourseScheduleModule_ProvideViewFactory(module);
  }
}
