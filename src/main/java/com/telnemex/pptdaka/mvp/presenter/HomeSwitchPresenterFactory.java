/*
 * Creates HomeSwitchPresenter objects for Dagger from six providers supplied at construction. get
 * delegates to createPresenter, which calls each provider once and passes the values to the
 * presenter constructor in model, view, error handler, application, image loader, app manager
 * order. Because no result is kept, two get calls give two distinct presenters, which still share
 * dependencies if their providers return shared instances.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ConfigureContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeSwitchPresenterFactory implements Factory {
  /**
   * Resolution of this and the other five providers is deferred until a presenter is requested.
   */
  private final Provider<ConfigureContract.ConfigureModel> modelProvider;

  private final Provider<ConfigureContract.ConfigureView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Returns the typed presenter as Object for the raw Factory interface.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Assigns each provider unchanged; nothing is validated or resolved yet.
   */
  public HomeSwitchPresenterFactory(
      Provider<ConfigureContract.ConfigureModel> modelProvider,
      Provider<ConfigureContract.ConfigureView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  /**
   * The order of these arguments must match the HomeSwitchPresenter constructor; providers are
   * asked left to right.
   */
  public HomeSwitchPresenter createPresenter() {
    return new HomeSwitchPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Thin static wrapper over the constructor.
   */
  public static Factory<HomeSwitchPresenter> create(
      Provider<ConfigureContract.ConfigureModel> modelProvider,
      Provider<ConfigureContract.ConfigureView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeSwitchPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
