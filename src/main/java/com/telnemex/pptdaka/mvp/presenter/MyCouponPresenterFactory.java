/*
 * Makes MyCouponPresenter objects from six providers fixed at construction: a BlankContract2 model
 * and View2 view, then the error handler, Application, ImageLoader and AppManager. Each get()
 * reads all six and hands the results to the presenter's constructor. The factory keeps no other
 * state, so after create() or the constructor, get() can be called repeatedly in any order.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.BlankContract2;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for MyCouponPresenter; get() builds a new presenter, pulling each provider in the
 * constructor's order.
 */
public final class MyCouponPresenterFactory implements Factory<MyCouponPresenter> {
  /**
   * A provider, not a model: get() reads it anew for every presenter it builds.
   */
  private final Provider<BlankContract2.Model> modelProvider;

  private final Provider<BlankContract2.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Every parameter has its own type, so passing two providers in swapped positions fails to
   * compile rather than wiring the wrong values.
   */
  public MyCouponPresenterFactory(
      Provider<BlankContract2.Model> modelProvider,
      Provider<BlankContract2.View2> viewProvider,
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
  public MyCouponPresenter get() {
    // An exception from any provider's get() leaves this method unchanged, and the providers after
    // it are never asked.
    return new MyCouponPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<MyCouponPresenter> create(
      Provider<BlankContract2.Model> modelProvider,
      Provider<BlankContract2.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The return type is the Factory interface, so callers reach the presenter only through get().
    return new MyCouponPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
