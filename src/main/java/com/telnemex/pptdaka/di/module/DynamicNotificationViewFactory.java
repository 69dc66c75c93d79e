package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicNotificationContract.DynamicNotificationView;

/**
 * Supplies the notification view stored in the module, so whatever was passed to the module
 * constructor is what this returns.
 */
public final class DynamicNotificationViewFactory implements a.a.b_2<DynamicNotificationView> {
  private final DynamicNotificationModule module;

  public DynamicNotificationViewFactory(DynamicNotificationModule module) {
    this.module = module;
  }

  @Override
  public DynamicNotificationView get() {
    return a.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<DynamicNotificationView> create(DynamicNotificationModule module) {
    return new DynamicNotificationViewFactory(module);
  }
}
