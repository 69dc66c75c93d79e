/*
 * Wires CouponListPresenter for injection: the six providers are stored once, and each get() asks
 * every provider for a value and passes the results straight to the presenter's constructor.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyCouponContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for CouponListPresenter; get() builds a new presenter, pulling each provider in the
 * constructor's order.
 */
public final class CouponListPresenterFactory implements Factory<CouponListPresenter> {
  /**
   * Asked again on every get(), so whether presenters share one MyCouponModel2 depends on how this
   * provider is scoped.
   */
  private final Provider<MyCouponContract.MyCouponModel2> modelProvider;

  private final Provider<MyCouponContract.MyCouponView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that would fail only fails
   * later, when get() runs.
   */
  public CouponListPresenterFactory(
      Provider<MyCouponContract.MyCouponModel2> modelProvider,
      Provider<MyCouponContract.MyCouponView> viewProvider,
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
  public CouponListPresenter get() {
    // Argument order must match CouponListPresenter's constructor: model, view, error handler,
    // application, image loader, app manager. A null provider field throws NullPointerException
    // here rather than at construction.
    return new CouponListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns the factory typed as
   * Factory<CouponListPresenter>.
   */
  public static Factory<CouponListPresenter> create(
      Provider<MyCouponContract.MyCouponModel2> modelProvider,
      Provider<MyCouponContract.MyCouponView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CouponListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
