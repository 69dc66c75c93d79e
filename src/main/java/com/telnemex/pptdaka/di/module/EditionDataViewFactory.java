package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.UploadContract.UploadView;

/**
 * Returns the UploadView stored in EditionDataModule, the same reference on every call.
 */
public final class EditionDataViewFactory implements a.a.b_2<UploadView> {
  private final EditionDataModule module;

  public EditionDataViewFactory(EditionDataModule module) {
    this.module = module;
  }

  @Override
  public UploadView get() {
    return a.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<UploadView> create(EditionDataModule module) {
    return new EditionDataViewFactory(module);
  }
}
