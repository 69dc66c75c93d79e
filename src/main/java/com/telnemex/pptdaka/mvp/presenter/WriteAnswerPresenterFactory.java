/*
 * Creates WriteAnswerPresenter objects using the OSS upload contract's model and View2 together
 * with the error handler, application, image loader and app manager. Construction only captures
 * the six providers. get() resolves all of them for each new presenter and passes them in the
 * order the presenter's constructor declares.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.telnemex.pptdaka.mvp.contract.OSSUploadContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WriteAnswerPresenter on every get(); the providers are read once per presenter, in the
 * order of its constructor.
 */
public final class WriteAnswerPresenterFactory implements dagger.internal.Factory<WriteAnswerPresenter> {
  private final Provider<OSSUploadContract.Model> modelProvider;

  private final Provider<OSSUploadContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Nothing is called here, and no argument is checked. A null provider only fails when get()
   * dereferences it.
   */
  public WriteAnswerPresenterFactory(
      Provider<OSSUploadContract.Model> modelProvider,
      Provider<OSSUploadContract.View2> viewProvider,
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
  public WriteAnswerPresenter get() {
    // An exception from any provider propagates out of get() and leaves no presenter behind.
    return new WriteAnswerPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, exposed as the Factory interface for callers.
   */
  public static dagger.internal.Factory<WriteAnswerPresenter> create(
      Provider<OSSUploadContract.Model> modelProvider,
      Provider<OSSUploadContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WriteAnswerPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
