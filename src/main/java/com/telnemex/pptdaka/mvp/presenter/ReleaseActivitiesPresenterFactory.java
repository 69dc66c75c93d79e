/*
 * Creates ReleaseActivitiesPresenter objects from a UserInfoUpdateContract model and View2 view
 * plus the error handler, Application, ImageLoader and AppManager. The constructor or create()
 * fixes the providers; each get() then asks each provider once and passes the six values, in
 * order, to the presenter's constructor. The final provider references are the only state, so
 * there is no required call order beyond building the factory.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.UserInfoUpdateContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ReleaseActivitiesPresenter from six providers; nothing is cached, so each get() makes
 * a new presenter.
 */
public final class ReleaseActivitiesPresenterFactory implements Factory<ReleaseActivitiesPresenter> {
  /**
   * Each get() asks this provider again, so every presenter receives whatever model the provider
   * returns at that moment.
   */
  private final Provider<UserInfoUpdateContract.Model> modelProvider;

  private final Provider<UserInfoUpdateContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the references without checks; a null provider surfaces only as a NullPointerException
   * from get().
   */
  public ReleaseActivitiesPresenterFactory(
      Provider<UserInfoUpdateContract.Model> modelProvider,
      Provider<UserInfoUpdateContract.View2> viewProvider,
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
  public ReleaseActivitiesPresenter get() {
    // The arguments are evaluated top to bottom, so the model is requested first; an exception
    // from any provider ends the call, skips the rest and builds nothing.
    return new ReleaseActivitiesPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<ReleaseActivitiesPresenter> create(
      Provider<UserInfoUpdateContract.Model> modelProvider,
      Provider<UserInfoUpdateContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static alternative to the constructor, returned as Factory; because the six provider types
    // differ, a misordered call does not compile.
    return new ReleaseActivitiesPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
