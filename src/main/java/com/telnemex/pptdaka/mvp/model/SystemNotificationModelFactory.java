/*
 * Lets dependency injection obtain SystemNotificationModel objects; the factory stores providers
 * for a repository manager, Gson and the Application, and get() reads them in that order to build
 * each model.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds SystemNotificationModel from three providers; a new model per get().
 */
public final class SystemNotificationModelFactory implements dagger.internal.Factory<SystemNotificationModel> {
  /**
   * Final and assigned once; the factory has no mutable state.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SystemNotificationModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SystemNotificationModel get() {
    // A new model per call; any provider exception propagates unchanged and stops the later
    // providers from being asked.
    return new SystemNotificationModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<SystemNotificationModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Same as calling the constructor.
    return new SystemNotificationModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
