/*
 * Makes SingleCourseModel injectable: the factory captures three providers once and, per get()
 * call, asks each for a value and passes the three results to the model's constructor.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SingleCourseModel from three providers on every get().
 */
public final class SingleCourseModelFactory implements Factory<SingleCourseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stored, not resolved; the Application is fetched on each get().
   */
  private final Provider<Application> applicationProvider;

  public SingleCourseModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SingleCourseModel get() {
    // Order of provider calls follows argument order: repository manager, Gson, Application; a
    // throw stops the sequence and no model is made.
    return new SingleCourseModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<SingleCourseModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Static equivalent of the constructor.
    return new SingleCourseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
