/*
 * Creates BillNotificationsPresenter objects for Dagger from six providers: a
 * BillNotificationListContract Model and View2, an RxErrorHandler, the Application, an ImageLoader
 * and an AppManager. The providers are kept as final fields by the constructor, or by create,
 * which simply calls it. Each get call runs createPresenter, which reads every provider once and
 * passes the six values to a new presenter.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.BillNotificationListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillNotificationsPresenterFactory
    implements Factory<BillNotificationsPresenter> {
  private final Provider<BillNotificationListContract.Model> modelProvider;

  private final Provider<BillNotificationListContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory cannot fail on a missing
   * dependency; any such failure surfaces only at get time.
   */
  public BillNotificationsPresenterFactory(
      Provider<BillNotificationListContract.Model> modelProvider,
      Provider<BillNotificationListContract.View2> viewProvider,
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
  public BillNotificationsPresenter get() {
    return createPresenter();
  }

  /**
   * Every call yields a fresh presenter. The arguments are positional, in the order model, view,
   * error handler, application, image loader, app manager, and that order has to match the
   * presenter constructor's parameters.
   */
  public BillNotificationsPresenter createPresenter() {
    return new BillNotificationsPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<BillNotificationsPresenter> create(
      Provider<BillNotificationListContract.Model> modelProvider,
      Provider<BillNotificationListContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BillNotificationsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
