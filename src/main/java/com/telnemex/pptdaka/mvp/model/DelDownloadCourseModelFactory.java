/*
 * Creates DelDownloadCourseModel objects on demand for Dagger. Calls flow from create, which
 * builds the factory around three providers, to get, which forwards to createModel. That method
 * resolves the repository manager, Gson and Application providers and hands the results to the
 * model constructor, so each get yields a distinct model instance.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DelDownloadCourseModelFactory implements dagger.internal.Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return createModel();
  }

  public DelDownloadCourseModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call invokes all three providers again, so the providers' own scoping decides whether
   * these dependencies are shared between models.
   */
  public DelDownloadCourseModel createModel() {
    return new DelDownloadCourseModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<DelDownloadCourseModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DelDownloadCourseModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
