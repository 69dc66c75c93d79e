/*
 * Pairs the ScheduleModel model with the ScheduleView2 view to build DownloadPresenter objects.
 * Each get() asks all six providers for a value and hands them to the presenter.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ScheduleContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for DownloadPresenter. get() creates a fresh presenter each time.
 */
public final class DownloadPresenterFactory implements Factory<DownloadPresenter> {
  /**
   * Read again on each get(), so the presenter's model is shared or fresh as this provider's scope
   * makes it.
   */
  private final Provider<ScheduleContract.ScheduleModel> modelProvider;

  private final Provider<ScheduleContract.ScheduleView2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only assigns fields; a null provider is not caught here and shows up as a NullPointerException
   * on the first get().
   */
  public DownloadPresenterFactory(
      Provider<ScheduleContract.ScheduleModel> modelProvider,
      Provider<ScheduleContract.ScheduleView2> viewProvider,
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
  public DownloadPresenter get() {
    // The six values go in the order DownloadPresenter's constructor declares them; if that
    // constructor changes, this call and the fields must change with it.
    return new DownloadPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static method that returns the Factory
   * interface.
   */
  public static Factory<DownloadPresenter> create(
      Provider<ScheduleContract.ScheduleModel> modelProvider,
      Provider<ScheduleContract.ScheduleView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DownloadPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
