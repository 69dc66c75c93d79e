/*
 * Dagger factory. get() asks each of its three providers for a value and passes them straight to
 * the ForwardListModel constructor, so every call builds a new model. create is a static way to
 * build the same factory.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds ForwardListModel from three providers; a new model per get().
 */
public final class ForwardListModelFactory implements dagger.internal.Factory<ForwardListModel> {
  /**
   * The providers are kept, not their values; each get() asks them again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ForwardListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForwardListModel get() {
    // The arguments go in the constructor's order: repository manager, Gson, application.
    return new ForwardListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Same as the constructor, but returns the Factory interface type.
   */
  public static dagger.internal.Factory<ForwardListModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ForwardListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
