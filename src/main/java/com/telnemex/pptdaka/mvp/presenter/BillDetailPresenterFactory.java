/*
 * Supplies Dagger with BillDateilPresenter instances built from a BillNotificationContract Model
 * and View2 plus an RxErrorHandler, the Application, an ImageLoader and an AppManager.
 * Construction only records the six providers. A presenter is made only when get is called, which
 * delegates to createPresenter; that method reads each provider once and hands the values to the
 * presenter constructor.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.BillNotificationContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillDetailPresenterFactory implements Factory<BillDateilPresenter> {
  private final Provider<BillNotificationContract.Model> modelProvider;

  private final Provider<BillNotificationContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; no provider is asked for a value until get or createPresenter runs.
   */
  public BillDetailPresenterFactory(
      Provider<BillNotificationContract.Model> modelProvider,
      Provider<BillNotificationContract.View2> viewProvider,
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
  public BillDateilPresenter get() {
    return createPresenter();
  }

  /**
   * Each call creates a separate presenter. Whether two presenters share a model or view depends
   * on what the providers return, not on this class. Arguments are passed in the fixed order
   * model, view, error handler, application, image loader, app manager.
   */
  public BillDateilPresenter createPresenter() {
    return new BillDateilPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<BillDateilPresenter> create(
      Provider<BillNotificationContract.Model> modelProvider,
      Provider<BillNotificationContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BillDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
