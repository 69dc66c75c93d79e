/*
 * Hands QuestionDetailModel instances to dependency injection: the three providers captured at
 * construction are resolved inside get(), and their results become the model's constructor
 * arguments in the order repository manager, Gson, Application.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new QuestionDetailModel on every get(), pulling a fresh value from each provider.
 */
public final class QuestionDetailModelFactory implements dagger.internal.Factory<QuestionDetailModel> {
  /**
   * Final and set once; the factory has no other state.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public QuestionDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QuestionDetailModel get() {
    return new QuestionDetailModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Declared to return dagger.internal.Factory rather than this class, so the concrete type stays
   * hidden from callers.
   */
  public static dagger.internal.Factory<QuestionDetailModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new QuestionDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
