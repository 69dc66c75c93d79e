/*
 * Turns six injected providers into new HomePresenter instances on demand for Dagger. The
 * providers are captured once by create or the constructor and never replaced; get then calls
 * createPresenter, which takes one value from each in model, view, error handler, application,
 * image loader, app manager order and passes them to the presenter. Each call builds a separate
 * presenter.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PptHomeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements Factory {
  /**
   * Stored as a provider, so the model is obtained per build rather than once at construction.
   */
  private final Provider<PptHomeContract.PptHomeModel> modelProvider;

  private final Provider<PptHomeContract.PptHomeView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Entry point used through the raw Factory interface; the result is the object createPresenter
   * returns.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * A null provider is accepted here and only fails later, when createPresenter calls get on it.
   */
  public HomePresenterFactory(
      Provider<PptHomeContract.PptHomeModel> modelProvider,
      Provider<PptHomeContract.PptHomeView> viewProvider,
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
   * Provider calls run left to right, so a failure in one skips the rest.
   */
  public HomePresenter createPresenter() {
    return new HomePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Returns a new factory wrapping the given providers.
   */
  public static Factory<HomePresenter> create(
      Provider<PptHomeContract.PptHomeModel> modelProvider,
      Provider<PptHomeContract.PptHomeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
