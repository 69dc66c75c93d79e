/*
 * Produces RegistPresenter objects for a LoginContract model and View2 view plus the error
 * handler, Application, ImageLoader and AppManager. Six providers are stored at construction, and
 * each get() reads each of them once, left to right, and passes the values to the presenter's
 * constructor. Nothing else is kept, so get() may be called repeatedly.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.telnemex.pptdaka.mvp.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for RegistPresenter; no instance is cached, so get() always returns a new one.
 */
public final class RegistPresenterFactory implements Factory<RegistPresenter> {
  /**
   * The model comes through this provider on every get() rather than being fixed once in the
   * factory.
   */
  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<LoginContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * References are stored as given; a null provider is not rejected here but throws
   * NullPointerException when get() first uses it.
   */
  public RegistPresenterFactory(
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View2> viewProvider,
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
  public RegistPresenter get() {
    // If a provider throws, the exception propagates immediately, so the later providers are not
    // asked and no presenter is returned.
    return new RegistPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<RegistPresenter> create(
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Delegates to the constructor; the distinct provider types make a swapped argument pair a
    // compile error.
    return new RegistPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
