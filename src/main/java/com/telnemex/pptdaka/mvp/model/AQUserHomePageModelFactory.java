/*
 * Builds AQUserHomePageModel instances for Dagger from three injected providers. The static create
 * method wraps the providers in a factory. Each later get call goes through createModel, which
 * pulls a repository manager, a Gson and an Application from the providers and passes them to a
 * new model. Nothing is cached here, so every get returns a separate model.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AQUserHomePageModelFactory implements dagger.internal.Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return createModel();
  }

  public AQUserHomePageModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are read only here, at call time, and not when the factory is built.
   */
  public AQUserHomePageModel createModel() {
    return new AQUserHomePageModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<AQUserHomePageModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AQUserHomePageModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
