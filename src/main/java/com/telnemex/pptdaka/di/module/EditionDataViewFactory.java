/*
 * Supplies the UploadView kept in an EditionDataModule, reading it from the module on every get.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.UploadContract.UploadView;

public final class EditionDataViewFactory implements dagger.internal.Factory<UploadView> {
  private final EditionDataModule module;

  public EditionDataViewFactory(EditionDataModule module) {
    this.module = module;
  }

  @Override
  public UploadView get() {
    // Throws NullPointerException here, not at module construction, when the view is null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UploadView> create(EditionDataModule module) {
    return new EditionDataViewFactory(module);
  }
}
