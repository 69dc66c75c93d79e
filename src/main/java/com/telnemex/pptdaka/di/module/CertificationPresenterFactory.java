/*
 * Dagger factory for OssContract.OssModel: get() takes a CertificationModel from its provider,
 * passes it to CertificationModule.providePresenter and returns the result after a null check.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.OssContract;
import com.telnemex.pptdaka.mvp.model.CertificationModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 认证
 */
public final class CertificationPresenterFactory implements Factory<OssContract.OssModel> {
  private final CertificationModule module;

  private final Provider<CertificationModel> modelProvider;

  public CertificationPresenterFactory(CertificationModule module, Provider<CertificationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OssContract.OssModel get() {  return providePresenter(); }

  public static Factory<OssContract.OssModel> create(CertificationModule module, Provider<CertificationModel> modelProvider) {
    return new CertificationPresenterFactory(module, modelProvider);
  }

  /**
   * No model is cached by this factory, so each call goes back to the provider; a null from the
   * module raises NullPointerException with the given message.
   */
  public OssContract.OssModel providePresenter() {
    return Preconditions.checkNotNull(
            module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
