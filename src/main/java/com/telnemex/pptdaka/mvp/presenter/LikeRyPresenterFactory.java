/*
 * Produces LikeRyPresenter instances for Dagger from six providers passed in once. Each get call
 * runs createPresenter, which requests one value from every provider in model, view, error
 * handler, application, image loader, app manager order and constructs a new presenter with them.
 * The factory holds only the six provider references and caches no presenter.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.DynamicLikeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LikeRyPresenterFactory implements Factory {
  /**
   * Held as a provider so lookup happens per presenter build, not at factory creation.
   */
  private final Provider<DynamicLikeContract.DynamicLikeModel> modelProvider;

  private final Provider<DynamicLikeContract.DynamicLikeView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Delegates to createPresenter and returns its result as Object for the raw Factory interface.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Providers are assigned to final fields without checks and never change afterward.
   */
  public LikeRyPresenterFactory(
      Provider<DynamicLikeContract.DynamicLikeModel> modelProvider,
      Provider<DynamicLikeContract.DynamicLikeView> viewProvider,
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
  /**
   * If any provider throws, the presenter is not built and providers later in the list are never
   * called.
   */
  public LikeRyPresenter createPresenter() {
    return new LikeRyPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Wraps the constructor; each call gives a separate factory.
   */
  public static Factory<LikeRyPresenter> create(
      Provider<DynamicLikeContract.DynamicLikeModel> modelProvider,
      Provider<DynamicLikeContract.DynamicLikeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LikeRyPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
