/*
 * Gives Dagger the system notice screen's View2 by reading it from SystemNotificationModule. It
 * can reach the module's package-private provideView because both share a package.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.SystemNotificationContract;

/**
 * Hands out the view given to SystemNotificationModule.
 */
public final class SystemNotificationContractViewModule implements dagger.internal.Factory<SystemNotificationContract.View2> {
  private final SystemNotificationModule module;

  public SystemNotificationContractViewModule(SystemNotificationModule module) {
    this.module = module;
  }

  @Override
  public SystemNotificationContract.View2 get() {
    // Returns the module's view each time. A null one fails here with NullPointerException and
    // this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SystemNotificationContract.View2> create(SystemNotificationModule module) {
    return new SystemNotificationContractViewModule(module);
  }
}
