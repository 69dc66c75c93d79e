/*
 * Dagger factory for MyStudyContract.Model: get() pulls a BrowsingHistoryModel from the provider,
 * hands it to BrowsingHistoryModule.providePresenter and returns it once checked for null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MyStudyContract;
import com.telnemex.pptdaka.mvp.model.BrowsingHistoryModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 浏览历史
 */
public final class BrowsingHistoryPresenterFactory implements Factory<MyStudyContract.Model> {
  private final BrowsingHistoryModule module;

  private final Provider<BrowsingHistoryModel> modelProvider;

  public BrowsingHistoryPresenterFactory(BrowsingHistoryModule module, Provider<BrowsingHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyStudyContract.Model get() {  return providePresenter(); }

  public static Factory<MyStudyContract.Model> create(BrowsingHistoryModule module, Provider<BrowsingHistoryModel> modelProvider) {
    return new BrowsingHistoryPresenterFactory(module, modelProvider);
  }

  /**
   * Every call asks modelProvider again and the factory caches nothing; a null returned by the
   * module becomes a NullPointerException carrying the given message.
   */
  public MyStudyContract.Model providePresenter() {
    return Preconditions.checkNotNull(
            module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
