/*
 * Creates MultiDownloadPresenter instances for Dagger out of six providers supplied once. Each get
 * call enters createPresenter, which resolves every provider in model, view, error handler,
 * application, image loader, app manager order and constructs a new presenter from the values. The
 * providers are the only state, and they are final, so the factory itself never changes after
 * construction.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.StubContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MultiDownloadPresenterFactory implements Factory {
  /**
   * Holding the provider delays resolving the model until a presenter is needed.
   */
  private final Provider<StubContract.Model> modelProvider;

  private final Provider<StubContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Raw Factory entry point; simply returns createPresenter's result.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Stores each provider as given; nulls are not rejected here.
   */
  public MultiDownloadPresenterFactory(
      Provider<StubContract.Model> modelProvider,
      Provider<StubContract.View2> viewProvider,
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
   * Providers are called left to right, so one that throws prevents the rest from running and no
   * presenter is returned.
   */
  public MultiDownloadPresenter createPresenter() {
    return new MultiDownloadPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Equivalent to the constructor; returns a new factory.
   */
  public static Factory<MultiDownloadPresenter> create(
      Provider<StubContract.Model> modelProvider,
      Provider<StubContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MultiDownloadPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
