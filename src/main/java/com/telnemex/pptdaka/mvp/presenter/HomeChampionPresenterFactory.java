/*
 * Builds HomeChampionPresenter objects for Dagger out of six providers fixed at construction time.
 * Every get call reaches createPresenter, which resolves each provider once, in model, view, error
 * handler, application, image loader, app manager order, and passes the values straight to the
 * presenter constructor. Each call yields a new presenter because nothing is stored between calls.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ClassroomContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeChampionPresenterFactory implements Factory {
  /**
   * Kept as providers so each build requests its dependencies anew; whether the same instance
   * comes back depends on the provider's binding.
   */
  private final Provider<ClassroomContract.ClassroomModel> modelProvider;

  private final Provider<ClassroomContract.ClassroomView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Delegates to createPresenter; the Object return type comes from the raw Factory interface.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Fields are assigned as given, with no validation.
   */
  public HomeChampionPresenterFactory(
      Provider<ClassroomContract.ClassroomModel> modelProvider,
      Provider<ClassroomContract.ClassroomView> viewProvider,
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
   * If a provider throws, construction stops there and the remaining providers are not called,
   * since Java evaluates arguments left to right.
   */
  public HomeChampionPresenter createPresenter() {
    return new HomeChampionPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Static helper equivalent to calling the constructor.
   */
  public static Factory<HomeChampionPresenter> create(
      Provider<ClassroomContract.ClassroomModel> modelProvider,
      Provider<ClassroomContract.ClassroomView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeChampionPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
