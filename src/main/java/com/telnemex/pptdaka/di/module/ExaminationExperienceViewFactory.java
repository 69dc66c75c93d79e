/*
 * Supplies the ChampionView stored in an ExaminationExperienceModule, fetching it from that module
 * on each get.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ChampionContract.ChampionView;

public final class ExaminationExperienceViewFactory implements dagger.internal.Factory<ChampionView> {
  private final ExaminationExperienceModule module;

  public ExaminationExperienceViewFactory(ExaminationExperienceModule module) {
    this.module = module;
  }

  @Override
  public ChampionView get() {
    // A null view is accepted by the module constructor but causes this call to throw
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ChampionView> create(ExaminationExperienceModule module) {
    return new ExaminationExperienceViewFactory(module);
  }
}
