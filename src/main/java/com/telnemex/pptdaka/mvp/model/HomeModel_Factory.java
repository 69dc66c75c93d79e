/*
 * Provides HomeModel instances for injection: a repository manager, a Gson instance and the
 * Application come from three stored providers, read in that order each time get() builds a model.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HomeModel from three providers on each get(); the providers are asked only then.
 */
public final class HomeModel_Factory implements Factory<HomeModel> {
  /**
   * Final and set once, so the factory itself never changes after construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeModel get() {
    return new HomeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<HomeModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Returned as the Factory interface so callers depend only on get(), not on this class.
    return new HomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
