/*
 * Returns a FriendNoticeModel per get. It draws a FansListModel from modelProvider and routes it
 * through FansListModule.provideModel, which hands the same object back as the contract type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.FriendNoticeContract.FriendNoticeModel;
import com.telnemex.pptdaka.mvp.model.FansListModel;

import javax.inject.Provider;

public final class FansListModelFactory implements dagger.internal.Factory<FriendNoticeModel> {
  private final FansListModule module;

  private final Provider<FansListModel> modelProvider;

  public FansListModelFactory(FansListModule module, Provider<FansListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FriendNoticeModel get() {
    // The provider is asked on each call; if the outcome is null, checkNotNull throws
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FriendNoticeModel> create(
      FansListModule module, Provider<FansListModel> modelProvider) {
    return new FansListModelFactory(module, modelProvider);
  }
}
