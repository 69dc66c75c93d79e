/*
 * Hands Home2Model instances to a Dagger graph by keeping three providers in final fields and
 * combining their values inside get(); create is just a static wrapper around the constructor.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new Home2Model from three providers on each get(); the providers are asked only then.
 */
public final class Home2Model_Factory implements Factory<Home2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public Home2Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // No null check is made, so a null provider is only noticed as a NullPointerException when
    // get() runs.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Home2Model get() {
    // Two get() calls yield two distinct models, even if the providers return shared objects.
    return new Home2Model(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<Home2Model> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new Home2Model_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
