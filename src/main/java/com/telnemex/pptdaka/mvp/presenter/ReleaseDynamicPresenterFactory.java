/*
 * Supplies ReleaseDynamicPresenter objects for injection. The constructor, or the static create(),
 * only stores the six providers. Each get() then pulls one value from every provider in the
 * presenter constructor's order: model, view, error handler, application, image loader, app
 * manager. Any sharing or scoping of those dependencies comes from the providers themselves, not
 * from this class.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.VideoUploadContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ReleaseDynamicPresenter from six providers; nothing is cached, so each get() makes
 * a new presenter.
 */
public final class ReleaseDynamicPresenterFactory implements Factory<ReleaseDynamicPresenter> {
  private final Provider<VideoUploadContract.Model> modelProvider;

  private final Provider<VideoUploadContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get(). No null
   * check is made, so a null provider only fails, with a NullPointerException, on the first get().
   */
  public ReleaseDynamicPresenterFactory(
      Provider<VideoUploadContract.Model> modelProvider,
      Provider<VideoUploadContract.View2> viewProvider,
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
  public ReleaseDynamicPresenter get() {
    // Every call asks all six providers again. If one of them throws, no presenter is built and
    // the exception reaches the caller.
    return new ReleaseDynamicPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Does the same as the constructor but returns the Factory interface, so callers depend only on
   * get().
   */
  public static Factory<ReleaseDynamicPresenter> create(
      Provider<VideoUploadContract.Model> modelProvider,
      Provider<VideoUploadContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReleaseDynamicPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
