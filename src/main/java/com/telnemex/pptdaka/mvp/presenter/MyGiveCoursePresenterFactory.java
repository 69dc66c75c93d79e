/*
 * Produces MyGiveCoursePresenter objects on demand. Six providers are stored when the factory is
 * made, and each get() pulls one value from every provider and passes the values to the
 * presenter's constructor in the same order. The providers are the only state, and they never
 * change after construction.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyGiveCourseContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for MyGiveCoursePresenter; get() builds a new presenter, pulling each provider in the
 * constructor's order.
 */
public final class MyGiveCoursePresenterFactory implements Factory<MyGiveCoursePresenter> {
  /**
   * Stored as a provider so that each built presenter gets whatever model the provider returns at
   * that moment, not one fixed at factory creation.
   */
  private final Provider<MyGiveCourseContract.Model> modelProvider;

  private final Provider<MyGiveCourseContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The references are only stored; no provider is called until get(), and a null one fails only
   * then, with NullPointerException.
   */
  public MyGiveCoursePresenterFactory(
      Provider<MyGiveCourseContract.Model> modelProvider,
      Provider<MyGiveCourseContract.View2> viewProvider,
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
  public MyGiveCoursePresenter get() {
    // Left-to-right argument evaluation means the model provider is always called first and the
    // app manager provider last; a throw part way stops the rest and builds nothing.
    return new MyGiveCoursePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<MyGiveCoursePresenter> create(
      Provider<MyGiveCourseContract.Model> modelProvider,
      Provider<MyGiveCourseContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same arguments as the constructor, typed as Factory so callers depend on get() alone.
    return new MyGiveCoursePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
