/*
 * Supplies the study achievement screen's View2 to Dagger by calling
 * StudyAchievementModule.provideView. The static create wraps a module in a new instance.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.StudyAchievementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view held by StudyAchievementModule on every get().
 */
public final class StudyAchievementViewFactory implements Factory<StudyAchievementContract.View2> {
  private final StudyAchievementModule module;

  public StudyAchievementViewFactory(StudyAchievementModule module) {
    this.module = module;
  }

  @Override
  public StudyAchievementContract.View2 get() {
    // Returns whatever view the module holds. A null view is turned into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudyAchievementContract.View2> create(StudyAchievementModule module) {
    return new StudyAchievementViewFactory(module);
  }
}
