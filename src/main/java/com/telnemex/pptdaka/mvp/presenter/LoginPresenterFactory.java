/*
 * Creates LoginPresenter objects for Dagger from six providers captured at construction. get
 * forwards to createPresenter, which asks each provider for a value in model, view, error handler,
 * application, image loader, app manager order and passes them to the presenter constructor,
 * giving a new presenter on every call. No other state is shared or kept.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.UserEditContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory {
  /**
   * Dependencies stay unresolved until createPresenter runs, because only providers are stored.
   */
  private final Provider<UserEditContract.UserEditModel> modelProvider;

  private final Provider<UserEditContract.UserEditView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Returns the built presenter typed as Object, as the raw Factory interface requires.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Accepts the providers without validation; a null one fails only when a presenter is requested.
   */
  public LoginPresenterFactory(
      Provider<UserEditContract.UserEditModel> modelProvider,
      Provider<UserEditContract.UserEditView> viewProvider,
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
   * Left-to-right evaluation means a throwing provider stops the calls to those after it.
   */
  public LoginPresenter createPresenter() {
    return new LoginPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Static convenience equivalent to the constructor.
   */
  public static Factory<LoginPresenter> create(
      Provider<UserEditContract.UserEditModel> modelProvider,
      Provider<UserEditContract.UserEditView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
