/*
 * Makes RecommendPrizePresenter objects from a ShareContract model and View2 view plus the error
 * handler, Application, ImageLoader and AppManager. The constructor or create() captures six
 * providers, and each get() draws one value from each, passing them straight to the presenter's
 * constructor. The final provider fields are the only state, and get() needs nothing called before
 * it other than construction.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ShareContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new RecommendPrizePresenter on every get(); the providers are asked in the constructor's argument
 * order.
 */
public final class RecommendPrizePresenterFactory implements Factory<RecommendPrizePresenter> {
  /**
   * Kept as a provider so that each get() asks for the model again; whether it is the same object
   * depends on the provider.
   */
  private final Provider<ShareContract.Model> modelProvider;
  private final Provider<ShareContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * No validation: a null provider is accepted here and only fails, with NullPointerException,
   * inside get().
   */
  public RecommendPrizePresenterFactory(
      Provider<ShareContract.Model> modelProvider,
      Provider<ShareContract.View2> viewProvider,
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

  @Override
  public RecommendPrizePresenter get() {
    // Any exception from a provider propagates unchanged; the providers after it are skipped and
    // no presenter is built.
    return new RecommendPrizePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<RecommendPrizePresenter> create(
      Provider<ShareContract.Model> modelProvider,
      Provider<ShareContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same parameters as the constructor, but typed as Factory so callers see only get(); a
    // misordered argument list fails to compile because each provider type differs.
    return new RecommendPrizePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
