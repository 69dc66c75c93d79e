/*
 * Produces PurchasedPresenter objects from a PptStoreContract model and View2 view plus the error
 * handler, Application, ImageLoader and AppManager. The six providers are captured once; every
 * get() calls each of them once, left to right, and passes the results to the presenter's
 * constructor. Those final references are the factory's only state.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PptStoreContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for PurchasedPresenter. get() creates a fresh presenter each time.
 */
public final class PurchasedPresenterFactory implements Factory<PurchasedPresenter> {
  /**
   * Read through the provider on every get(), so the model each presenter receives depends on the
   * provider, not on this factory.
   */
  private final Provider<PptStoreContract.Model> modelProvider;

  private final Provider<PptStoreContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the references; a null provider fails later inside get() with
   * NullPointerException.
   */
  public PurchasedPresenterFactory(
      Provider<PptStoreContract.Model> modelProvider,
      Provider<PptStoreContract.View2> viewProvider,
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
  public PurchasedPresenter get() {
    // The first provider to throw ends the call: later providers are not asked and no presenter is
    // returned.
    return new PurchasedPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<PurchasedPresenter> create(
      Provider<PptStoreContract.Model> modelProvider,
      Provider<PptStoreContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Delegates to the constructor; the return type Factory limits callers to get(), and the
    // distinct provider types reject a misordered argument list at compile time.
    return new PurchasedPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
