/*
 * Builds a BillDateilListPresenter for Dagger from six providers: a MessageCenterContract Model
 * and View2, an RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor
 * or the static create method only stores the providers. Each later get call goes through
 * createPresenter, which pulls one value from every provider and passes them to a new presenter.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MessageCenterContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillDetailListPresenterFactory implements Factory<BillDateilListPresenter> {
  private final Provider<MessageCenterContract.Model> modelProvider;

  private final Provider<MessageCenterContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Nothing is fetched here, so a provider whose value cannot be built yet can still be wired in;
   * its get runs only when a presenter is requested.
   */
  public BillDetailListPresenterFactory(
      Provider<MessageCenterContract.Model> modelProvider,
      Provider<MessageCenterContract.View2> viewProvider,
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
  public BillDateilListPresenter get() {
    return createPresenter();
  }

  /**
   * Returns a new presenter on every call. The six arguments are positional, in the order model,
   * view, error handler, application, image loader, app manager, so that order must match the
   * presenter constructor.
   */
  public BillDateilListPresenter createPresenter() {
    return new BillDateilListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<BillDateilListPresenter> create(
      Provider<MessageCenterContract.Model> modelProvider,
      Provider<MessageCenterContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BillDetailListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
