/*
 * Supplies RegistModel objects for injection; construction merely records three providers, and
 * get() is where they are queried and the model is built, anew each time.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RegistModel from three providers; a new model per call.
 */
public final class RegistModelFactory implements Factory<RegistModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * No argument is checked, so a null provider surfaces later as a NullPointerException from
   * get().
   */
  public RegistModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegistModel get() {
    // Values are passed exactly as the providers return them, in repository manager, Gson,
    // Application order.
    return new RegistModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<RegistModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static form of the constructor.
    return new RegistModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
