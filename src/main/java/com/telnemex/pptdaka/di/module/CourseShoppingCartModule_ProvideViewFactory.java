/*
 * Supplies the course pack detail view kept by a CourseShoppingCartModule, reading it through
 * provideView on each get call.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CoursePackDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseShoppingCartModule_ProvideViewFactory implements Factory<CoursePackDetailContract.CoursePackDetailView> {
  private final CourseShoppingCartModule module;

  public CourseShoppingCartModule_ProvideViewFactory(CourseShoppingCartModule module) {
    this.module = module;
  }

  @Override
  public CoursePackDetailContract.CoursePackDetailView get() {
    // The module returns the view it was constructed with; a null one causes a
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static builder equivalent to calling the constructor.
  public static Factory<CoursePackDetailContract.CoursePackDetailView> create(
      CourseShoppingCartModule module) {
    return new CourseShoppingCartModule_ProvideViewFactory(module);
  }
}
