/*
 * Produces DownloadModel instances for Dagger injection. The constructor only keeps the three
 * providers. get hands off to createModel, which resolves the repository manager, Gson and
 * Application at that moment and builds a new model from them, so no model is kept between calls.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DownloadModelFactory implements dagger.internal.Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return createModel();
  }

  public DownloadModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public DownloadModel createModel() {
    return new DownloadModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so a provider that throws does so only later, when
   * get runs.
   */
  public static dagger.internal.Factory<DownloadModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DownloadModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
