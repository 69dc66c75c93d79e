/*
 * Supplies DelBrowsingHistoryModel objects to Dagger. The constructor stores the three providers
 * unchanged, and get delegates to createModel. createModel asks each provider for a value in the
 * order repository manager, Gson, Application, which matches the model constructor. Because
 * createModel always calls new, repeated get calls never share a model.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DelBrowsingHistoryModelFactory implements dagger.internal.Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return createModel();
  }

  public DelBrowsingHistoryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public DelBrowsingHistoryModel createModel() {
    return new DelBrowsingHistoryModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get is
   * called.
   */
  public static dagger.internal.Factory<DelBrowsingHistoryModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DelBrowsingHistoryModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
