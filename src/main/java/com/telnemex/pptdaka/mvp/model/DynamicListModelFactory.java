/*
 * Creates DynamicListModel instances for Dagger from three providers. create wraps the providers,
 * and get forwards to createModel. createModel resolves the repository manager, Gson and
 * Application in that order and builds a new model, so each get returns a separate instance.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DynamicListModelFactory implements dagger.internal.Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return createModel();
  }

  /**
   * Stores the providers as given; none of them is called until createModel runs.
   */
  public DynamicListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public DynamicListModel createModel() {
    return new DynamicListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<DynamicListModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DynamicListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
