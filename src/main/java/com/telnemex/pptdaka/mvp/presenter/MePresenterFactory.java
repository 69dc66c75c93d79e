/*
 * Builds MePresenter objects for Dagger from six providers fixed when the factory is created. get
 * delegates to createPresenter, which draws one value from each provider in model, view, error
 * handler, application, image loader, app manager order and passes them to the presenter
 * constructor. A new presenter is made on every call; none is retained.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyCenterContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MePresenterFactory implements Factory {
  /**
   * Kept as providers so dependencies resolve per build.
   */
  private final Provider<MyCenterContract.Model> modelProvider;

  private final Provider<MyCenterContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Returns the presenter as Object to fit the raw Factory interface.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Fields are assigned without null checks.
   */
  public MePresenterFactory(
      Provider<MyCenterContract.Model> modelProvider,
      Provider<MyCenterContract.View2> viewProvider,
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
   * A provider that throws aborts the build before the providers after it are called.
   */
  public MePresenter createPresenter() {
    return new MePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Passes its arguments to the constructor in the same order it receives them.
   */
  public static Factory<MePresenter> create(
      Provider<MyCenterContract.Model> modelProvider,
      Provider<MyCenterContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
