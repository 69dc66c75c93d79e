/*
 * Supplies HomeTabPresenter instances to Dagger, building a new one from six providers on every
 * get call. The providers are fixed when the factory is made; createPresenter resolves them in
 * model, view, error handler, application, image loader, app manager order and hands the values to
 * the presenter constructor. The factory keeps no state beyond these six references.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PptListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeTabPresenterFactory implements Factory {
  /**
   * Providers rather than values are held, so each build asks for its dependencies again.
   */
  private final Provider<PptListContract.PptListModel> modelProvider;

  private final Provider<PptListContract.PptListView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Thin delegation; callers through the Factory interface see only Object.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * No null checks; a missing provider surfaces as a NullPointerException at build time.
   */
  public HomeTabPresenterFactory(
      Provider<PptListContract.PptListModel> modelProvider,
      Provider<PptListContract.PptListView> viewProvider,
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
   * Java evaluates these calls left to right, so an exception from one provider prevents the later
   * ones from running.
   */
  public HomeTabPresenter createPresenter() {
    return new HomeTabPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Same as calling the constructor directly.
   */
  public static Factory<HomeTabPresenter> create(
      Provider<PptListContract.PptListModel> modelProvider,
      Provider<PptListContract.PptListView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeTabPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
