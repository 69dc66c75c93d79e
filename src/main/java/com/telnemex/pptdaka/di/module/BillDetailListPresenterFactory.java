/*
 * Dagger factory for MessageCenterContract.Model: get() fetches a BillDateilListModel from its
 * provider, passes it through BillDetailListModule.providePresenter and null-checks the returned
 * value.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MessageCenterContract;
import com.telnemex.pptdaka.mvp.model.BillDateilListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 账单列表
 */
public final class BillDetailListPresenterFactory implements Factory<MessageCenterContract.Model> {
  private final BillDetailListModule module;

  private final Provider<BillDateilListModel> modelProvider;

  public BillDetailListPresenterFactory(BillDetailListModule module, Provider<BillDateilListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageCenterContract.Model get() {  return providePresenter(); }

  /**
   * Static creation method; it only calls the constructor and adds no checks of its own.
   */
  public static Factory<MessageCenterContract.Model> create(BillDetailListModule module, Provider<BillDateilListModel> modelProvider) {
    return new BillDetailListPresenterFactory(module, modelProvider);
  }

  /**
   * Each call queries the provider again, so this factory keeps no instance; a null result throws
   * NullPointerException.
   */
  public MessageCenterContract.Model providePresenter() {
    return Preconditions.checkNotNull(
            module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
