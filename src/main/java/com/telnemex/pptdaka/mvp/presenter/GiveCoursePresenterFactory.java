/*
 * Supplies new GiveCoursePresenter objects to Dagger from six providers captured at construction.
 * A get call goes through getGiveCoursePresenter, which asks each provider for one value and
 * passes the results to the presenter constructor in model, view, error handler, application,
 * image loader, app manager order. No presenter is cached, so every call builds a new one.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PasswordContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GiveCoursePresenterFactory implements Factory {
  /**
   * Providers are kept instead of values, so nothing is resolved until a presenter is requested.
   */
  private final Provider<PasswordContract.PasswordModel> modelProvider;

  private final Provider<PasswordContract.PasswordView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Satisfies the raw Factory interface, so callers receive the presenter typed as Object.
   */
  @Override
  public Object get() {
    return getGiveCoursePresenter();
  }

  /**
   * Providers are stored without null checks; a null one only fails when a presenter is built.
   */
  public GiveCoursePresenterFactory(
      Provider<PasswordContract.PasswordModel> modelProvider,
      Provider<PasswordContract.PasswordView> viewProvider,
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
   * Arguments are evaluated left to right, so if one provider throws, the later ones are never
   * asked.
   */
  public GiveCoursePresenter getGiveCoursePresenter()
  {
    return new GiveCoursePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Only wraps the constructor, returning a new factory per call.
   */
  public static Factory<GiveCoursePresenter> create(
      Provider<PasswordContract.PasswordModel> modelProvider,
      Provider<PasswordContract.PasswordView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GiveCoursePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
