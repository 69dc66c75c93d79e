/*
 * Supplies UserInfoUpdateContract.Model to Dagger. Each get() pulls a ReleaseActivitiesModel from
 * modelProvider, passes it through ReleaseActivitiesModule.provideModel and returns the result as
 * the contract type. Nothing is cached here, so whether callers share one model depends on the
 * provider given to create.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.UserInfoUpdateContract;
import com.telnemex.pptdaka.mvp.model.ReleaseActivitiesModel;

import javax.inject.Provider;

/**
 * Turns the concrete ReleaseActivitiesModel into UserInfoUpdateContract.Model through the module.
 */
public final class ReleaseActivitiesModelContractFactory implements dagger.internal.Factory<UserInfoUpdateContract.Model> {
  private final ReleaseActivitiesModule module;

  private final Provider<ReleaseActivitiesModel> modelProvider;

  public ReleaseActivitiesModelContractFactory(ReleaseActivitiesModule module, Provider<ReleaseActivitiesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoUpdateContract.Model get() {
    // modelProvider.get() runs before the module is called. A null from provideModel throws
    // NullPointerException with this message rather than reaching the presenter.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserInfoUpdateContract.Model> create(
      ReleaseActivitiesModule module, Provider<ReleaseActivitiesModel> modelProvider) {
    return new ReleaseActivitiesModelContractFactory(module, modelProvider);
  }
}
