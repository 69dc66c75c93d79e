/*
 * Lets a Dagger graph obtain GiveCourseModel instances: the constructor only stores the three
 * providers, and get() resolves them at call time, so nothing is built or cached up front.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GiveCourseModel from three providers on every get().
 */
public final class GiveCourseModelFactory implements Factory<GiveCourseModel> {
  /**
   * Not resolved here; whether every model shares one repository manager depends on the scoping of
   * this provider.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GiveCourseModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GiveCourseModel get() {
    // Providers are asked in argument order, left to right; if one throws, later ones are not
    // called and no model results.
    return new GiveCourseModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<GiveCourseModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GiveCourseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
