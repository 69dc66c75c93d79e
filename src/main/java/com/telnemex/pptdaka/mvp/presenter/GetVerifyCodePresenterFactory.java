/*
 * Turns six providers into GetVerifyCodePresenter objects. The constructor or create() stores the
 * providers, and each get() asks every one of them once and passes the six results straight to the
 * presenter's constructor. The factory keeps nothing besides those final references, so get() may
 * be called any number of times after construction, with no other call needed first.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.telnemex.pptdaka.mvp.contract.ProfileContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for GetVerifyCodePresenter; no instance is cached, so get() always returns a new one.
 */
public final class GetVerifyCodePresenterFactory implements Factory<GetVerifyCodePresenter> {
  /**
   * Held as a provider rather than a model, so each get() asks for the model again; whether the
   * same instance comes back is up to the provider.
   */
  private final Provider<ProfileContract.ProfileModel> modelProvider;

  private final Provider<ProfileContract.ProfileView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GetVerifyCodePresenterFactory(
      Provider<ProfileContract.ProfileModel> modelProvider,
      Provider<ProfileContract.ProfileView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Nothing is checked here: a null provider only shows up when get() dereferences it and throws
    // NullPointerException.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GetVerifyCodePresenter get() {
    // Java evaluates these arguments left to right, so the model is requested first; if any
    // provider throws, the ones after it are not asked and no presenter is made.
    return new GetVerifyCodePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<GetVerifyCodePresenter> create(
      Provider<ProfileContract.ProfileModel> modelProvider,
      Provider<ProfileContract.ProfileView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GetVerifyCodePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
