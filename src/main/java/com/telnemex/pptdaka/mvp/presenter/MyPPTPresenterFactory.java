/*
 * Supplies MyPPTPresenter objects built from a HomePptContract model and View2 view plus four
 * shared helpers. Each get() asks the six stored providers once, in a fixed order, and passes the
 * results to the presenter's constructor. The final provider fields are the factory's only state;
 * create() and the constructor are interchangeable ways to make it.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.HomePptContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for MyPPTPresenter; get() builds a new presenter, pulling each provider in the
 * constructor's order.
 */
public final class MyPPTPresenterFactory implements Factory<MyPPTPresenter> {
  /**
   * The model is fetched through this provider on each get() rather than held once, so its
   * lifetime is the provider's business.
   */
  private final Provider<HomePptContract.Model> modelProvider;

  private final Provider<HomePptContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No validation: nulls are accepted here and only fail later, with NullPointerException, inside
   * get().
   */
  public MyPPTPresenterFactory(
      Provider<HomePptContract.Model> modelProvider,
      Provider<HomePptContract.View2> viewProvider,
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
  public MyPPTPresenter get() {
    // Arguments run left to right; should one provider throw, the later providers are skipped and
    // the exception reaches the caller.
    return new MyPPTPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<MyPPTPresenter> create(
      Provider<HomePptContract.Model> modelProvider,
      Provider<HomePptContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static entry point with the constructor's exact parameter list; the distinct provider types
    // make a misordered call a compile error.
    return new MyPPTPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
