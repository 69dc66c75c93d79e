/*
 * Dagger factory returning the OssView stored in CertificationModule after checking it is not
 * null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.OssContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 认证
 */
public final class CertificationViewFactory implements Factory<OssContract.OssView> {
  private final CertificationModule module;

  public CertificationViewFactory(CertificationModule module) {
    this.module = module;
  }

  @Override
  public OssContract.OssView get() {  return provideView(); }

  public static Factory<OssContract.OssView> create(CertificationModule module) {
    return new CertificationViewFactory(module);
  }

  public OssContract.OssView provideView() {
    // The module passes back exactly what its constructor received, so a null view there fails
    // here with NullPointerException on each get().
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
