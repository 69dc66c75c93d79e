/*
 * Supplies PasswordContract.PasswordModel by routing a GiveCourseModel through
 * GiveCourseModule.provideModel, which returns it unchanged.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PasswordContract;
import com.telnemex.pptdaka.mvp.model.GiveCourseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a GiveCourseModel and passes it through GiveCourseModule.
 */
public final class GiveCourseContractModelFactory implements Factory<PasswordContract.PasswordModel> {
  private final GiveCourseModule module;

  /**
   * Called once per get() before the module, so a provider that builds a new GiveCourseModel each
   * time yields a new model per call.
   */
  private final Provider<GiveCourseModel> modelProvider;

  public GiveCourseContractModelFactory(GiveCourseModule module, Provider<GiveCourseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordContract.PasswordModel get() {
    // A null model makes checkNotNull throw NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordContract.PasswordModel> create(GiveCourseModule module, Provider<GiveCourseModel> modelProvider) {
    return new GiveCourseContractModelFactory(module, modelProvider);
  }
}
