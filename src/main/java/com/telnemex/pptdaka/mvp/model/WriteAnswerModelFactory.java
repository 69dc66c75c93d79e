/*
 * Provides WriteAnswerModel objects for injection; the factory's only state is three final
 * providers, queried inside get() to assemble each new model from a repository manager, Gson and
 * the Application.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new WriteAnswerModel on every get(), pulling a fresh value from each provider.
 */
public final class WriteAnswerModelFactory implements dagger.internal.Factory<WriteAnswerModel> {
  /**
   * Its scoping, not this class, decides whether models share one repository manager.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WriteAnswerModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WriteAnswerModel get() {
    // If a provider throws, later ones are not called and no model is returned; nothing is cached
    // either way.
    return new WriteAnswerModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<WriteAnswerModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WriteAnswerModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
