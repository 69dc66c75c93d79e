/*
 * Builds HomeSwitchModel objects for a Dagger component, deferring all work to get(): construction
 * just stores three providers, and each get() pulls one value from each and passes them to the
 * model constructor.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HomeSwitchModel from three providers on each get(); the providers are asked only then.
 */
public final class HomeSwitchModel_Factory implements Factory<HomeSwitchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Read in get() after the other two providers, so a failure in either of them means this one is
   * never asked.
   */
  private final Provider<Application> applicationProvider;

  public HomeSwitchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeSwitchModel get() {
    return new HomeSwitchModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<HomeSwitchModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Same result as calling the constructor directly.
    return new HomeSwitchModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
