/*
 * Supplies StudyAchievementContract.Model to Dagger. A StudyAchievementModel comes from
 * modelProvider, StudyAchievementModule.provideModel returns it under the contract type, and get()
 * passes it on. Each get() repeats both steps, because this class stores no result.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.StudyAchievementContract;
import com.telnemex.pptdaka.mvp.model.StudyAchievementModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a StudyAchievementModel and passes it through StudyAchievementModule.
 */
public final class StudyAchievementContractModelFactory implements Factory<StudyAchievementContract.Model> {
  private final StudyAchievementModule module;

  private final Provider<StudyAchievementModel> modelProvider;

  public StudyAchievementContractModelFactory(StudyAchievementModule module, Provider<StudyAchievementModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudyAchievementContract.Model get() {
    // The provider runs before the module. A null outcome ends in NullPointerException with this
    // message rather than a null injection.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudyAchievementContract.Model> create(StudyAchievementModule module, Provider<StudyAchievementModel> modelProvider) {
    return new StudyAchievementContractModelFactory(module, modelProvider);
  }
}
