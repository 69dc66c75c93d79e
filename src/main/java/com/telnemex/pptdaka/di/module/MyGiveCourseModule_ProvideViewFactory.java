/*
 * Exposes MyGiveCourseModule.provideView as a Dagger Factory, so the view handed to the module can
 * be injected as MyGiveCourseContract.View2.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MyGiveCourseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view given to the module's constructor.
 */
public final class MyGiveCourseModule_ProvideViewFactory implements Factory<MyGiveCourseContract.View2> {
  private final MyGiveCourseModule module;

  public MyGiveCourseModule_ProvideViewFactory(MyGiveCourseModule module) {
    this.module = module;
  }

  @Override
  public MyGiveCourseContract.View2 get() {
    // If the module was built with a null view, this throws NullPointerException rather than
    // injecting null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyGiveCourseContract.View2> create(MyGiveCourseModule module) {
    return new MyGiveCourseModule_ProvideViewFactory(module);
  }
}
