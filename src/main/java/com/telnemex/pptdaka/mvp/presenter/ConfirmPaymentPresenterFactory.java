/*
 * Creates ConfirmPaymentPresenter objects for Dagger from a CouponPayContract CouponPayModel and
 * CouponPayView, an RxErrorHandler, the Application, an ImageLoader and an AppManager. The
 * constructor, or create as a thin wrapper, keeps the six providers as final fields. A presenter
 * is built only when get runs; createPresenter reads each provider once and passes the results on
 * in a fixed order.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CouponPayContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConfirmPaymentPresenterFactory
    implements Factory<ConfirmPaymentPresenter> {
  private final Provider<CouponPayContract.CouponPayModel> modelProvider;

  private final Provider<CouponPayContract.CouponPayView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only records the providers; their values are not requested until a presenter is needed.
   */
  public ConfirmPaymentPresenterFactory(
      Provider<CouponPayContract.CouponPayModel> modelProvider,
      Provider<CouponPayContract.CouponPayView> viewProvider,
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
  public ConfirmPaymentPresenter get() {
    return createPresenter();
  }

  /**
   * Each call returns a new presenter. The arguments go in the order model, view, error handler,
   * application, image loader, app manager, so the presenter constructor has to accept them in
   * that order. Whether instances are shared is up to the providers.
   */
  public ConfirmPaymentPresenter createPresenter() {
    return new ConfirmPaymentPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<ConfirmPaymentPresenter> create(
      Provider<CouponPayContract.CouponPayModel> modelProvider,
      Provider<CouponPayContract.CouponPayView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ConfirmPaymentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
