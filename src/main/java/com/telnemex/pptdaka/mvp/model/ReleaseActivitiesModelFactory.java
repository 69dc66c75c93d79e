/*
 * Provides ReleaseActivitiesModel objects to a Dagger component: three providers are stored when
 * the factory is made, then each get() asks them, left to right, for a repository manager, a Gson
 * and the Application and builds a model.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds ReleaseActivitiesModel from three providers; a new model per get().
 */
public final class ReleaseActivitiesModelFactory implements dagger.internal.Factory<ReleaseActivitiesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Last provider asked; it is not reached if an earlier one throws.
   */
  private final Provider<Application> applicationProvider;

  public ReleaseActivitiesModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReleaseActivitiesModel get() {
    // A new model per call; nothing is shared through this class.
    return new ReleaseActivitiesModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<ReleaseActivitiesModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Same as the constructor; returned under the Factory interface.
    return new ReleaseActivitiesModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
