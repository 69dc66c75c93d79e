/*
 * Supplies the teacher home page's TeacherInfoContract.View2 to Dagger by calling
 * TeacherHomePageModule.provideView on each get(). create wraps a module in a new factory.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.TeacherInfoContract;

/**
 * Hands out the TeacherInfoContract view given to TeacherHomePageModule.
 */
public final class TeacherHomePageContractViewModule implements dagger.internal.Factory<TeacherInfoContract.View2> {
  private final TeacherHomePageModule module;

  public TeacherHomePageContractViewModule(TeacherHomePageModule module) {
    this.module = module;
  }

  @Override
  public TeacherInfoContract.View2 get() {
    // Returns the view held by the module. A null view is rejected with NullPointerException and
    // this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TeacherInfoContract.View2> create(TeacherHomePageModule module) {
    return new TeacherHomePageContractViewModule(module);
  }
}
