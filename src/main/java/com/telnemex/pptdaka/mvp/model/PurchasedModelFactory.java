/*
 * Supplies PurchasedModel objects to a Dagger graph; its providers stay unresolved until get(),
 * which asks the repository manager, Gson and Application providers in turn and builds the model
 * from them.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds PurchasedModel from three providers; nothing is cached here.
 */
public final class PurchasedModelFactory implements Factory<PurchasedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers only; none is asked for a value yet.
   */
  public PurchasedModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PurchasedModel get() {
    // Provider values are not checked; whatever each returns, null included, goes as is into the
    // model constructor.
    return new PurchasedModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<PurchasedModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Static shortcut for the constructor, typed as Factory.
    return new PurchasedModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
