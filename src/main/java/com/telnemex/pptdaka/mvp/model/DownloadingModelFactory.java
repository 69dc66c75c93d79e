/*
 * Hands Dagger new DownloadingModel objects built from a repository manager, a Gson and an
 * Application. The create method builds the factory around three providers. get then calls
 * createModel, which resolves them in constructor order and calls new, so every get returns a
 * separate model.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DownloadingModelFactory implements dagger.internal.Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return createModel();
  }

  public DownloadingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The argument order must stay repository manager, Gson, Application to match the
   * DownloadingModel constructor.
   */
  public DownloadingModel createModel() {
    return new DownloadingModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<DownloadingModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DownloadingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
