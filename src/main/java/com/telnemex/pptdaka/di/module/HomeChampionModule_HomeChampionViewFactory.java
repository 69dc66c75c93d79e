/*
 * Exposes the ClassroomView held by a HomeChampionModule through the Factory interface.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ClassroomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's stored ClassroomView on every get().
 */
public final class HomeChampionModule_HomeChampionViewFactory implements Factory<ClassroomContract.ClassroomView> {
  private final HomeChampionModule module;

  public HomeChampionModule_HomeChampionViewFactory(HomeChampionModule module) {
    this.module = module;
  }

  @Override
  public ClassroomContract.ClassroomView get() {
    // provideView is package-private, hence the shared package; the null check runs per call, so a
    // null view surfaces on the first get(), not at construction.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassroomContract.ClassroomView> create(HomeChampionModule module) {
    return new HomeChampionModule_HomeChampionViewFactory(module);
  }
}
