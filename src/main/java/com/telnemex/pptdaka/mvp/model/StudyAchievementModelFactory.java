/*
 * Supplies StudyAchievementModel objects to a Dagger graph; its constructor records three
 * providers, and get() resolves them on demand and builds one new model per call, holding no
 * references afterwards.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new StudyAchievementModel from three providers on every get().
 */
public final class StudyAchievementModelFactory implements Factory<StudyAchievementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Accepts providers without checking them; a null one fails only once get() is called.
   */
  public StudyAchievementModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StudyAchievementModel get() {
    // Two calls give two distinct models, even when the providers return shared values.
    return new StudyAchievementModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<StudyAchievementModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Wraps the constructor, typed as Factory.
    return new StudyAchievementModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
