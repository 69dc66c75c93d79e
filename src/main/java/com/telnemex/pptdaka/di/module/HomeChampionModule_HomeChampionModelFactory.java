/*
 * Supplies ClassroomContract.ClassroomModel by routing a HomeChampionModel through
 * HomeChampionModule.provideModel, which hands back the same object.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ClassroomContract;
import com.telnemex.pptdaka.mvp.model.HomeChampionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a HomeChampionModel and passes it through the module.
 */
public final class HomeChampionModule_HomeChampionModelFactory implements Factory<ClassroomContract.ClassroomModel> {
  private final HomeChampionModule module;

  /**
   * Asked afresh on every get(); this factory keeps no copy, so reuse of one HomeChampionModel is
   * up to the provider.
   */
  private final Provider<HomeChampionModel> modelProvider;

  public HomeChampionModule_HomeChampionModelFactory(HomeChampionModule module, Provider<HomeChampionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClassroomContract.ClassroomModel get() {
    // Package-private provideModel means this class must share the module's package; a null model
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassroomContract.ClassroomModel> create(HomeChampionModule module, Provider<HomeChampionModel> modelProvider) {
    return new HomeChampionModule_HomeChampionModelFactory(module, modelProvider);
  }
}
