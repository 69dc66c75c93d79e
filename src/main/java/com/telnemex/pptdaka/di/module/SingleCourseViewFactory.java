/*
 * Gives Dagger the course detail screen's View2 by reading it from SingleCourseModule. create is
 * the static way to wrap a module.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CourseDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view held by SingleCourseModule on every get().
 */
public final class SingleCourseViewFactory implements Factory<CourseDetailContract.View2> {
  private final SingleCourseModule module;

  public SingleCourseViewFactory(SingleCourseModule module) {
    this.module = module;
  }

  @Override
  public CourseDetailContract.View2 get() {
    // Returns the module's stored view. If it is null, this throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseDetailContract.View2> create(SingleCourseModule module) {
    return new SingleCourseViewFactory(module);
  }
}
