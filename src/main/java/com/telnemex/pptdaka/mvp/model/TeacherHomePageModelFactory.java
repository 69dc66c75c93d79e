/*
 * Hands TeacherHomePageModel instances to a Dagger component: three providers captured at
 * construction are read only when get() runs, each call yielding a separate model built from their
 * current values.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Builds a new TeacherHomePageModel from three providers on each get(); the providers are asked
 * only then.
 */
public final class TeacherHomePageModelFactory implements dagger.internal.Factory<TeacherHomePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Asked last, after the repository manager and Gson providers have returned.
   */
  private final Provider<Application> applicationProvider;

  public TeacherHomePageModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TeacherHomePageModel get() {
    // Provider results go in unchecked; nulls, if returned, reach the model constructor as is.
    return new TeacherHomePageModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<TeacherHomePageModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only wraps the constructor behind the Factory type.
    return new TeacherHomePageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
