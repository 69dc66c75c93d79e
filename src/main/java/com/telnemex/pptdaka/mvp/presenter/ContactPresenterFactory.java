/*
 * Provides Dagger with ContactPresenter instances made from a FragmentContract FragmentModel and
 * FragmentView, an RxErrorHandler, the Application, an ImageLoader and an AppManager. The
 * constructor, or create, only stores the providers. Every get call delegates to createPresenter,
 * which takes one value from each provider and passes the six values to a new presenter.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.FragmentContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactPresenterFactory implements Factory<ContactPresenter> {
  private final Provider<FragmentContract.FragmentModel> modelProvider;

  private final Provider<FragmentContract.FragmentView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No provider is called here; dependency creation is deferred until get.
   */
  public ContactPresenterFactory(
      Provider<FragmentContract.FragmentModel> modelProvider,
      Provider<FragmentContract.FragmentView> viewProvider,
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
  public ContactPresenter get() {
    return createPresenter();
  }

  /**
   * Returns a fresh presenter on each call, passing values in the order model, view, error
   * handler, application, image loader, app manager. This order must match the ContactPresenter
   * constructor, and any sharing of the model or view follows from the providers.
   */
  public ContactPresenter createPresenter() {
    return new ContactPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<ContactPresenter> create(
      Provider<FragmentContract.FragmentModel> modelProvider,
      Provider<FragmentContract.FragmentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ContactPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
