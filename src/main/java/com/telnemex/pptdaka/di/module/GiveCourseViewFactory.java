/*
 * Exposes GiveCourseModule.provideView through the Factory interface for
 * PasswordContract.PasswordView.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view held by GiveCourseModule on every get().
 */
public final class GiveCourseViewFactory implements Factory<PasswordContract.PasswordView> {
  private final GiveCourseModule module;

  public GiveCourseViewFactory(GiveCourseModule module) {
    this.module = module;
  }

  @Override
  public PasswordContract.PasswordView get() {
    // No caching here: each get() calls provideView again, and a null view throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordContract.PasswordView> create(GiveCourseModule module) {
    return new GiveCourseViewFactory(module);
  }
}
