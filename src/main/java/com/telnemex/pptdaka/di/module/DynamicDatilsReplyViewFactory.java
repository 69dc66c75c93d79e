/*
 * Supplies the DynamicReplyView held by a DynamicDatilsReplyModule, reading it back from that
 * module on each get call.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicReplyContract.DynamicReplyView;

public final class DynamicDatilsReplyViewFactory implements dagger.internal.Factory<DynamicReplyView> {
  private final DynamicDatilsReplyModule module;

  public DynamicDatilsReplyViewFactory(DynamicDatilsReplyModule module) {
    this.module = module;
  }

  @Override
  public DynamicReplyView get() {
    // Construction does not check the view; a null one surfaces here as a NullPointerException on
    // the first get.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DynamicReplyView> create(DynamicDatilsReplyModule module) {
    return new DynamicDatilsReplyViewFactory(module);
  }
}
