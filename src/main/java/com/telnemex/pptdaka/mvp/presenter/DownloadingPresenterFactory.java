/*
 * Assembles DownloadingPresenter objects for injection from six stored providers, binding each one
 * to the DownloadingModel model and DownloadingView view the providers return at that call.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.DownloadingContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for DownloadingPresenter. get() creates a fresh presenter each time.
 */
public final class DownloadingPresenterFactory implements Factory<DownloadingPresenter> {
  private final Provider<DownloadingContract.DownloadingModel> modelProvider;

  /**
   * Which view object comes back, shared or new, is up to this provider, since the factory keeps
   * no instance of its own.
   */
  private final Provider<DownloadingContract.DownloadingView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory cannot fail on a
   * dependency; only a later get() can.
   */
  public DownloadingPresenterFactory(
      Provider<DownloadingContract.DownloadingModel> modelProvider,
      Provider<DownloadingContract.DownloadingView> viewProvider,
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
  public DownloadingPresenter get() {
    // Each get() calls every provider exactly once, from model to app manager, and passes the
    // results by position to DownloadingPresenter's constructor.
    return new DownloadingPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static form of the constructor with the same arguments, returning the factory typed as
   * Factory<DownloadingPresenter>.
   */
  public static Factory<DownloadingPresenter> create(
      Provider<DownloadingContract.DownloadingModel> modelProvider,
      Provider<DownloadingContract.DownloadingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DownloadingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
