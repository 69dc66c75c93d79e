/*
 * Produces a ChampionModel on each get call. It pulls an ExaminationExperienceModel from
 * modelProvider and feeds it to ExaminationExperienceModule.provideModel, which returns that
 * object unchanged under the ChampionModel contract.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ChampionContract.ChampionModel;
import com.telnemex.pptdaka.mvp.model.ExaminationExperienceModel;

import javax.inject.Provider;

public final class ExaminationExperienceModelFactory implements dagger.internal.Factory<ChampionModel> {
  private final ExaminationExperienceModule module;

  private final Provider<ExaminationExperienceModel> modelProvider;

  public ExaminationExperienceModelFactory(
      ExaminationExperienceModule module, Provider<ExaminationExperienceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChampionModel get() {
    // modelProvider.get runs before provideModel on every call, so any reuse of instances comes
    // from the provider; a null result throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ChampionModel> create(
      ExaminationExperienceModule module, Provider<ExaminationExperienceModel> modelProvider) {
    return new ExaminationExperienceModelFactory(module, modelProvider);
  }
}
