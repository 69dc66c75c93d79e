/*
 * Dagger factory for BillNotificationListContract.Model: get() obtains a BillNotificationsModel
 * from its provider, passes it to BillNotificationsModule.providePresenter and null-checks the
 * result before returning it.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BillNotificationListContract;
import com.telnemex.pptdaka.mvp.model.BillNotificationsModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 通知列表
 */
public final class BillNotificationsPresenterFactory implements Factory<BillNotificationListContract.Model> {
  private final BillNotificationsModule module;

  private final Provider<BillNotificationsModel> modelProvider;

  /**
   * Both references are final and set once; the factory itself holds no model instance.
   */
  public BillNotificationsPresenterFactory(BillNotificationsModule module, Provider<BillNotificationsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BillNotificationListContract.Model get() {  return providePresenter(); }

  public static Factory<BillNotificationListContract.Model> create(BillNotificationsModule module, Provider<BillNotificationsModel> modelProvider) {
    return new BillNotificationsPresenterFactory(module, modelProvider);
  }

  /**
   * The provider is queried on every call, so whether callers share one model depends on that
   * provider; a null from the module throws NullPointerException.
   */
  public BillNotificationListContract.Model providePresenter() {
    return Preconditions.checkNotNull(
            module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
