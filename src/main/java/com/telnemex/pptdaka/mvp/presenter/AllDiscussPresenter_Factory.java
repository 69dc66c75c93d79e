/*
 * Supplies AllDiscussPresenter objects through Dagger's Factory interface, wiring a DanmuContract
 * model and View2 view together with the shared error handler, application, image loader and app
 * manager. The providers are captured once, at construction or through the static create method.
 * Each get call then goes through createPresenter, which resolves them all and builds the
 * presenter.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.DanmuContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllDiscussPresenter_Factory implements Factory<AllDiscussPresenter> {
  /**
   * Holds the DanmuContract model provider. Like the other five fields, it is queried only inside
   * createPresenter and never at construction time.
   */
  private final Provider<DanmuContract.Model> modelProvider;
  private final Provider<DanmuContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the six providers as given. No provider is invoked here, so building the factory has no
   * side effects on the dependency graph.
   */
  public AllDiscussPresenter_Factory(
      Provider<DanmuContract.Model> modelProvider,
      Provider<DanmuContract.View2> viewProvider,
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
  public AllDiscussPresenter get() {
    return createPresenter();
  }

  /**
   * Resolves the providers left to right and passes the results straight into the constructor, so
   * every call yields a distinct presenter instance. If any provider throws, no presenter is built
   * and the exception propagates out of get.
   */
  public AllDiscussPresenter createPresenter() {
    return new AllDiscussPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<AllDiscussPresenter> create(
      Provider<DanmuContract.Model> modelProvider,
      Provider<DanmuContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AllDiscussPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
