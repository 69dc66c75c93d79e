/*
 * Builds DynamicDatilsReplyModel instances for Dagger. The constructor stores three providers,
 * which are read only when get runs, through createModel; that method passes the repository
 * manager, Gson and Application to a new model. Nothing is memoised, so each get creates another
 * model; create is the static way to obtain the factory.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DynamicDatilsReplyModelFactory implements dagger.internal.Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return createModel();
  }

  public DynamicDatilsReplyModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each provider is asked exactly once per call.
   */
  public DynamicDatilsReplyModel createModel() {
    return new DynamicDatilsReplyModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<DynamicDatilsReplyModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DynamicDatilsReplyModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
