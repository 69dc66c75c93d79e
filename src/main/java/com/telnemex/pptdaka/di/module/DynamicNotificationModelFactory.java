/*
 * Creates a DynamicNotificationModel2 on each get call. It pulls a DynamicNotificationModel from
 * modelProvider and hands it to DynamicNotificationModule.provideModel, which returns that same
 * object under the contract type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DynamicNotificationContract.DynamicNotificationModel2;
import com.telnemex.pptdaka.mvp.model.DynamicNotificationModel;

import javax.inject.Provider;

public final class DynamicNotificationModelFactory implements dagger.internal.Factory<DynamicNotificationModel2> {
  private final DynamicNotificationModule module;

  private final Provider<DynamicNotificationModel> modelProvider;

  public DynamicNotificationModelFactory(
      DynamicNotificationModule module, Provider<DynamicNotificationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicNotificationModel2 get() {
    // The provider is called before provideModel every time, so whether instances repeat depends
    // on it; a null result throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DynamicNotificationModel2> create(
      DynamicNotificationModule module, Provider<DynamicNotificationModel> modelProvider) {
    return new DynamicNotificationModelFactory(module, modelProvider);
  }
}
