/*
 * Supplies the ScheduleView2 kept by a DownloadModule, calling provideView whenever get runs.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ScheduleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideViewFactory implements Factory<ScheduleContract.ScheduleView2> {
  private final DownloadModule module;

  public DownloadModule_ProvideViewFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public ScheduleContract.ScheduleView2 get() {
    // Throws NullPointerException with this message when the module holds a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleContract.ScheduleView2> create(DownloadModule module) {
    return new DownloadModule_ProvideViewFactory(module);
  }
}
