/*
 * Creates ReleaseDynamicModel objects for dependency injection by holding three providers and
 * turning their current values into a model whenever get() runs; the factory keeps no other state.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds ReleaseDynamicModel from three providers; a new model per get().
 */
public final class ReleaseDynamicModelFactory implements dagger.internal.Factory<ReleaseDynamicModel> {
  /**
   * Whether models share one repository manager is decided by this provider's scoping.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReleaseDynamicModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReleaseDynamicModel get() {
    // Exceptions from a provider or the model constructor are not caught and reach the caller of
    // get().
    return new ReleaseDynamicModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Only wraps the constructor.
   */
  public static dagger.internal.Factory<ReleaseDynamicModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReleaseDynamicModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
