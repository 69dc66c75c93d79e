/*
 * Gives Dagger a way to build CashOutPresenter from a CashOutContract Model and View2, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The six providers are stored
 * once at construction, either directly or through create. Every get call then runs
 * createPresenter, which asks each provider for one value and constructs a new presenter with
 * them.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CashOutContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CashOutPresenterFactory implements Factory<CashOutPresenter> {
  private final Provider<CashOutContract.Model> modelProvider;

  private final Provider<CashOutContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No provider is called here; values are requested only when a presenter is created.
   */
  public CashOutPresenterFactory(
      Provider<CashOutContract.Model> modelProvider,
      Provider<CashOutContract.View2> viewProvider,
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
  public CashOutPresenter get() {
    return createPresenter();
  }

  /**
   * Returns a distinct presenter per call. The argument order is model, view, error handler,
   * application, image loader, app manager, and it must line up with the CashOutPresenter
   * constructor. Sharing of the underlying objects is decided by the providers.
   */
  public CashOutPresenter createPresenter() {
    return new CashOutPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<CashOutPresenter> create(
      Provider<CashOutContract.Model> modelProvider,
      Provider<CashOutContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CashOutPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
