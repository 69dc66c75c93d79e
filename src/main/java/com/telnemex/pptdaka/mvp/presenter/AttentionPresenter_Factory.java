/*
 * Creates AttentionPresenter objects through Dagger's Factory interface. It stores an
 * AttentionContract model and View2 view provider along with the error handler, application, image
 * loader and app manager providers. The constructor and static create only record them. get
 * forwards to createPresenter, which resolves all six and passes them to the presenter
 * constructor.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.AttentionContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AttentionPresenter_Factory implements Factory<AttentionPresenter> {
  /**
   * All six providers are final and set once, so a factory instance always builds presenters from
   * the same provider set.
   */
  private final Provider<AttentionContract.Model> modelProvider;
  private final Provider<AttentionContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Assigns providers without resolving them. A null provider is accepted here and fails with a
   * NullPointerException on the first get.
   */
  public AttentionPresenter_Factory(
      Provider<AttentionContract.Model> modelProvider,
      Provider<AttentionContract.View2> viewProvider,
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
  public AttentionPresenter get() {
    return createPresenter();
  }

  /**
   * A new presenter is built per call, with arguments in constructor order. Whether two presenters
   * share a model or view depends on each provider's scope.
   */
  public AttentionPresenter createPresenter() {
    return new AttentionPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<AttentionPresenter> create(
      Provider<AttentionContract.Model> modelProvider,
      Provider<AttentionContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AttentionPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
