/*
 * Turns six stored providers into a DelDownloadCoursePresenter wired to the ModuleModel model and
 * ModuleView view, reading each provider's current value at the moment get() is called.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ModuleContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for DelDownloadCoursePresenter. get() creates a fresh presenter each time.
 */
public final class DelDownloadCoursePresenterFactory implements Factory<DelDownloadCoursePresenter> {
  /**
   * The model and view providers are read on every get(), so whether two presenters share one
   * model or view depends on the scope behind each provider.
   */
  private final Provider<ModuleContract.ModuleModel> modelProvider;

  private final Provider<ModuleContract.ModuleView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the six providers as given without calling any, so no dependency is built until get().
   */
  public DelDownloadCoursePresenterFactory(
      Provider<ModuleContract.ModuleModel> modelProvider,
      Provider<ModuleContract.ModuleView> viewProvider,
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
  public DelDownloadCoursePresenter get() {
    // Passes the values by position in the presenter's constructor order, model first and app
    // manager last, so the two parameter lists must change together.
    return new DelDownloadCoursePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static shortcut that returns the same factory the constructor builds, typed as the Factory
   * interface.
   */
  public static Factory<DelDownloadCoursePresenter> create(
      Provider<ModuleContract.ModuleModel> modelProvider,
      Provider<ModuleContract.ModuleView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DelDownloadCoursePresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
