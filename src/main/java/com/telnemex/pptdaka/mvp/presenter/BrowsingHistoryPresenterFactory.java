/*
 * Produces BrowsingHistoryPresenter instances for Dagger, using a MyStudyContract Model and View2
 * together with an RxErrorHandler, the Application, an ImageLoader and an AppManager. The
 * constructor, or the static create wrapper, only saves the providers. Each get call delegates to
 * createPresenter, which reads each provider once and builds a new presenter from the results.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyStudyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BrowsingHistoryPresenterFactory
    implements Factory<BrowsingHistoryPresenter> {
  private final Provider<MyStudyContract.Model> modelProvider;

  private final Provider<MyStudyContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only records the providers; their values are fetched later, at each presenter creation, not
   * here.
   */
  public BrowsingHistoryPresenterFactory(
      Provider<MyStudyContract.Model> modelProvider,
      Provider<MyStudyContract.View2> viewProvider,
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
  public BrowsingHistoryPresenter get() {
    return createPresenter();
  }

  /**
   * Builds a new presenter on each call. The values are passed in the order model, view, error
   * handler, application, image loader, app manager, so this list and the presenter constructor
   * must stay in step.
   */
  public BrowsingHistoryPresenter createPresenter() {
    return new BrowsingHistoryPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Returns the factory typed as the Factory interface. Otherwise it is the same as calling the
   * constructor directly.
   */
  public static Factory<BrowsingHistoryPresenter> create(
      Provider<MyStudyContract.Model> modelProvider,
      Provider<MyStudyContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BrowsingHistoryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
