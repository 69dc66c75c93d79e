package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicReplyContract.DynamicReplyView;

/**
 * Supplies the reply view stored in the module, so a null given to the module constructor comes
 * back through this call.
 */
public final class DynamicDatilsReplyViewFactory implements a.a.b_2<DynamicReplyView> {
  private final DynamicDatilsReplyModule module;

  public DynamicDatilsReplyViewFactory(DynamicDatilsReplyModule module) {
    this.module = module;
  }

  @Override
  public DynamicReplyView get() {
    return a.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<DynamicReplyView> create(DynamicDatilsReplyModule module) {
    return new DynamicDatilsReplyViewFactory(module);
  }
}
