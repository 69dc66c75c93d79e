/*
 * Adapts MyGiveCourseModule.provideModel to Dagger's Factory interface. A MyGiveCourseModel is
 * taken from the injected provider, passed through the module, and null-checked before it is
 * returned as the contract's Model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MyGiveCourseContract;
import com.telnemex.pptdaka.mvp.model.MyGiveCourseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() pulls a MyGiveCourseModel from modelProvider and returns the module's result.
 */
public final class MyGiveCourseModule_ProvideModelFactory implements Factory<MyGiveCourseContract.Model> {
  private final MyGiveCourseModule module;

  private final Provider<MyGiveCourseModel> modelProvider;

  public MyGiveCourseModule_ProvideModelFactory(MyGiveCourseModule module, Provider<MyGiveCourseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyGiveCourseContract.Model get() {
    // modelProvider is called again on every call, and nothing is stored here. If the module
    // returns null, this throws NullPointerException with the given message instead of returning
    // it.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyGiveCourseContract.Model> create(MyGiveCourseModule module, Provider<MyGiveCourseModel> modelProvider) {
    return new MyGiveCourseModule_ProvideModelFactory(module, modelProvider);
  }
}
