/*
 * Supplies the study list view stored in a DelBrowsingHistoryModule, calling provideView each time
 * get is invoked.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.StudyListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DelBrowsingHistoryModule_ProvideViewFactory implements Factory<StudyListContract.StudyListView> {
  private final DelBrowsingHistoryModule module;

  public DelBrowsingHistoryModule_ProvideViewFactory(DelBrowsingHistoryModule module) {
    this.module = module;
  }

  @Override
  public StudyListContract.StudyListView get() {
    // If the module was constructed with a null view, this throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudyListContract.StudyListView> create(DelBrowsingHistoryModule module) {
    return new DelBrowsingHistoryModule_ProvideViewFactory(module);
  }
}
