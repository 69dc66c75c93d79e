/*
 * Dagger factory that returns the View2 held by BillNotificationsModule after a null check.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BillNotificationListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 通知列表
 */
public final class BillNotificationsViewFactory implements Factory<BillNotificationListContract.View2> {
  private final BillNotificationsModule module;

  public BillNotificationsViewFactory(BillNotificationsModule module) {
    this.module = module;
  }

  @Override
  public BillNotificationListContract.View2 get() {  return provideView(); }

  public static Factory<BillNotificationListContract.View2> create(BillNotificationsModule module) {
    // Static creation method; same result as calling the constructor.
    return new BillNotificationsViewFactory(module);
  }

  public BillNotificationListContract.View2 provideView() {
    // The module passes back its constructor argument unchanged, so a null view given there makes
    // each get() here throw NullPointerException.
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
