/*
 * Supplies the ModuleContract view held in a DelDownloadCourseModule through provideView, once per
 * get call.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ModuleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DelDownloadCourseModule_ProvideViewFactory implements Factory<ModuleContract.ModuleView> {
  private final DelDownloadCourseModule module;

  public DelDownloadCourseModule_ProvideViewFactory(DelDownloadCourseModule module) {
    this.module = module;
  }

  @Override
  public ModuleContract.ModuleView get() {
    // A module built with a null view makes this throw NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModuleContract.ModuleView> create(DelDownloadCourseModule module) {
    return new DelDownloadCourseModule_ProvideViewFactory(module);
  }
}
