/*
 * Produces the ModuleContract model for injection by pulling a DelDownloadCourseModel from its
 * provider and routing it through DelDownloadCourseModule.provideModel, with a null check.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ModuleContract;
import com.telnemex.pptdaka.mvp.model.DelDownloadCourseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DelDownloadCourseModule_ProvideModelFactory implements Factory<ModuleContract.ModuleModel> {
  private final DelDownloadCourseModule module;

  // Queried on every get call.
  private final Provider<DelDownloadCourseModel> modelProvider;

  public DelDownloadCourseModule_ProvideModelFactory(DelDownloadCourseModule module,
      Provider<DelDownloadCourseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ModuleContract.ModuleModel get() {
    // provideModel returns its argument, so the result is the provider's model itself; when that
    // is null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModuleContract.ModuleModel> create(DelDownloadCourseModule module,
      Provider<DelDownloadCourseModel> modelProvider) {
    return new DelDownloadCourseModule_ProvideModelFactory(module, modelProvider);
  }
}
