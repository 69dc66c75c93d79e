/*
 * Supplies HomeChampionModel objects to dependency injection: three providers are captured once in
 * the constructor, then queried in get() to build each model, with no state kept between calls.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HomeChampionModel from three providers on each get(); the providers are asked only then.
 */
public final class HomeChampionModel_Factory implements Factory<HomeChampionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Queried last in get(), after the repository manager and Gson providers.
   */
  private final Provider<Application> applicationProvider;

  public HomeChampionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeChampionModel get() {
    // Because a new model is made per call, callers that need one shared instance must keep the
    // result themselves.
    return new HomeChampionModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<HomeChampionModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new HomeChampionModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
