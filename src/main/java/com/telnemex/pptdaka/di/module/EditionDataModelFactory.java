/*
 * Produces an UploadModel on each get. It takes an EditionDataModel from modelProvider and passes
 * it to EditionDataModule.provideModel, which returns it unchanged as the UploadModel contract.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.UploadContract.UploadModel;
import com.telnemex.pptdaka.mvp.model.EditionDataModel;

import javax.inject.Provider;

public final class EditionDataModelFactory implements dagger.internal.Factory<UploadModel> {
  private final EditionDataModule module;

  private final Provider<EditionDataModel> modelProvider;

  public EditionDataModelFactory(
      EditionDataModule module, Provider<EditionDataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadModel get() {
    // The provider runs on every call, so this factory keeps no instance; null from provideModel
    // throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UploadModel> create(
      EditionDataModule module, Provider<EditionDataModel> modelProvider) {
    return new EditionDataModelFactory(module, modelProvider);
  }
}
