/*
 * Supplies SystemNotificationContract.Model to Dagger. Each get() draws a SystemNotificationModel
 * from modelProvider and returns it through SystemNotificationModule.provideModel. The class
 * caches nothing, so repeated calls hit the provider again, and the static create builds it from a
 * module and provider.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.SystemNotificationContract;
import com.telnemex.pptdaka.mvp.model.SystemNotificationModel;

import javax.inject.Provider;

/**
 * Turns the concrete SystemNotificationModel into the contract model through the module.
 */
public final class SystemNotificationContractModule implements dagger.internal.Factory<SystemNotificationContract.Model> {
  private final SystemNotificationModule module;

  private final Provider<SystemNotificationModel> modelProvider;

  public SystemNotificationContractModule(SystemNotificationModule module, Provider<SystemNotificationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SystemNotificationContract.Model get() {
    // The model is fetched before the module runs. A null from the module throws
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SystemNotificationContract.Model> create(
      SystemNotificationModule module, Provider<SystemNotificationModel> modelProvider) {
    return new SystemNotificationContractModule(module, modelProvider);
  }
}
