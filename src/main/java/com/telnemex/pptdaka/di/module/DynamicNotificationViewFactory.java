/*
 * Supplies the DynamicNotificationView stored in a DynamicNotificationModule, going back to that
 * module on each get.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicNotificationContract.DynamicNotificationView;

public final class DynamicNotificationViewFactory implements dagger.internal.Factory<DynamicNotificationView> {
  private final DynamicNotificationModule module;

  public DynamicNotificationViewFactory(DynamicNotificationModule module) {
    this.module = module;
  }

  @Override
  public DynamicNotificationView get() {
    // A null view is not caught when the module is built; it makes this call throw
    // NullPointerException instead.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DynamicNotificationView> create(DynamicNotificationModule module) {
    return new DynamicNotificationViewFactory(module);
  }
}
