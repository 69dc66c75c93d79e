/*
 * Builds the CoursePackDetailContract model for injection by taking a CourseShoppingCartModel from
 * its provider and passing it to CourseShoppingCartModule.provideModel, which returns it under the
 * interface type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CoursePackDetailContract;
import com.telnemex.pptdaka.mvp.model.CourseShoppingCartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseShoppingCartModule_ProvideModelFactory implements Factory<CoursePackDetailContract.CoursePackDetailModel> {
  private final CourseShoppingCartModule module;

  // Asked for a concrete model each time get runs.
  private final Provider<CourseShoppingCartModel> modelProvider;

  public CourseShoppingCartModule_ProvideModelFactory(CourseShoppingCartModule module,
      Provider<CourseShoppingCartModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CoursePackDetailContract.CoursePackDetailModel get() {
    // Since provideModel returns its argument, a null from the provider reaches checkNotNull,
    // which throws NullPointerException with this message rather than returning null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoursePackDetailContract.CoursePackDetailModel> create(
      CourseShoppingCartModule module, Provider<CourseShoppingCartModel> modelProvider) {
    return new CourseShoppingCartModule_ProvideModelFactory(module, modelProvider);
  }
}
