/*
 * Produces a fresh Home2Presenter for Dagger on every get call, using six providers passed in once
 * through create or the constructor. createPresenter draws one value from each provider and feeds
 * them to the presenter constructor as model, view, error handler, application, image loader and
 * app manager. The factory holds no other state.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.HomeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class Home2PresenterFactory implements Factory {
  /**
   * Holding providers defers lookup of every dependency until createPresenter runs.
   */
  private final Provider<HomeContract.HomeModel2> modelProvider;

  private final Provider<HomeContract.HomeView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only delegates, exposing the typed result as Object.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * No argument is checked, so a null provider shows up as a NullPointerException at the first
   * build, not here.
   */
  public Home2PresenterFactory(
      Provider<HomeContract.HomeModel2> modelProvider,
      Provider<HomeContract.HomeView> viewProvider,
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
   * The argument order must match the Home2Presenter constructor's parameters; providers are
   * queried in that same order.
   */
  public Home2Presenter createPresenter() {
    return new Home2Presenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Convenience wrapper around the constructor.
   */
  public static Factory<Home2Presenter> create(
      Provider<HomeContract.HomeModel2> modelProvider,
      Provider<HomeContract.HomeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new Home2PresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
