package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ChampionContract.ChampionView;

/**
 * Hands out the ChampionView given to ExaminationExperienceModule, so a null passed there comes
 * back through this call.
 */
public final class ExaminationExperienceViewFactory implements a.a.b_2<ChampionView> {
  private final ExaminationExperienceModule module;

  public ExaminationExperienceViewFactory(ExaminationExperienceModule module) {
    this.module = module;
  }

  @Override
  public ChampionView get() {
    return a.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<ChampionView> create(ExaminationExperienceModule module) {
    return new ExaminationExperienceViewFactory(module);
  }
}
