/*
 * Dagger factory for GetVerifyCodeModel. It keeps three providers and, on each get(), reads them
 * all and builds a new model from the repository manager, Gson and application. Nothing is cached
 * here, so whether two models share objects depends only on what the providers return.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetVerifyCodeModel from three providers; a new model per call.
 */
public final class GetVerifyCodeModelFactory implements Factory<GetVerifyCodeModel> {
  /**
   * The Provider itself is stored; no value is taken from it until get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GetVerifyCodeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetVerifyCodeModel get() {
    // Argument order must stay in line with GetVerifyCodeModel's constructor: repository manager,
    // Gson, application.
    return new GetVerifyCodeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Builds a factory the same way as the constructor; callers hold it as a Factory.
   */
  public static Factory<GetVerifyCodeModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GetVerifyCodeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
