/*
 * Resolves the StudyListContract model: get requests a DelBrowsingHistoryModel from its provider,
 * hands it to DelBrowsingHistoryModule.provideModel and rejects a null result.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.StudyListContract;
import com.telnemex.pptdaka.mvp.model.DelBrowsingHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DelBrowsingHistoryModule_ProvideModelFactory implements Factory<StudyListContract.StudyListModel> {
  private final DelBrowsingHistoryModule module;

  // Called once per get call for the concrete model.
  private final Provider<DelBrowsingHistoryModel> modelProvider;

  public DelBrowsingHistoryModule_ProvideModelFactory(DelBrowsingHistoryModule module,
      Provider<DelBrowsingHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudyListContract.StudyListModel get() {
    // The provider call has to come first since its result is provideModel's argument; a null
    // model flows back unchanged and makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudyListContract.StudyListModel> create(DelBrowsingHistoryModule module,
      Provider<DelBrowsingHistoryModel> modelProvider) {
    return new DelBrowsingHistoryModule_ProvideModelFactory(module, modelProvider);
  }
}
