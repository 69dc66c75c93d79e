/*
 * Supplies DynamicDetailsModel objects to Dagger. The static create method stores three providers
 * in a new factory. When get is called it forwards to createModel, which reads the repository
 * manager, Gson and Application providers and constructs a fresh model with them. No model is
 * cached between calls.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DynamicDetailsModelFactory implements dagger.internal.Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return createModel();
  }

  public DynamicDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Provider values are fetched at call time, so what the providers return at that moment is what
   * the next model receives.
   */
  public DynamicDetailsModel createModel() {
    return new DynamicDetailsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<DynamicDetailsModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DynamicDetailsModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
