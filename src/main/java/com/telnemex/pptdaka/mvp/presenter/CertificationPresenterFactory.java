/*
 * Builds CertificationPresenter instances for Dagger from an OssContract OssModel and OssView plus
 * an RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor, or create
 * on its behalf, only keeps the providers. Each get call goes through createPresenter, which reads
 * every provider once and passes the six results to a new presenter.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.OssContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CertificationPresenterFactory
    implements Factory<CertificationPresenter> {
  private final Provider<OssContract.OssModel> modelProvider;

  private final Provider<OssContract.OssView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers unchanged and calls none of them, so any failure to produce a dependency
   * appears only when get runs.
   */
  public CertificationPresenterFactory(
      Provider<OssContract.OssModel> modelProvider,
      Provider<OssContract.OssView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CertificationPresenter get() {
    return createPresenter();
  }

  /**
   * Creates a new presenter each time it is called. The model and view here come from the
   * OssContract types, and all six values are passed positionally in the order model, view, error
   * handler, application, image loader, app manager.
   */
  public CertificationPresenter createPresenter() {
    return new CertificationPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<CertificationPresenter> create(
      Provider<OssContract.OssModel> modelProvider,
      Provider<OssContract.OssView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CertificationPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
