/*
 * Constructs CommentNoticePresenter objects for Dagger from a CommentNoticeContract
 * CommentNoticeModel and CommentNoticeView, an RxErrorHandler, the Application, an ImageLoader and
 * an AppManager. The constructor and create only store the six providers. A presenter is built
 * only on get, which delegates to createPresenter; that method reads each provider once and passes
 * the values on in a fixed order.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CommentNoticeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentNoticePresenterFactory implements Factory<CommentNoticePresenter> {
  private final Provider<CommentNoticeContract.CommentNoticeModel> modelProvider;

  private final Provider<CommentNoticeContract.CommentNoticeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only saves the providers; none is queried until a presenter is requested.
   */
  public CommentNoticePresenterFactory(
      Provider<CommentNoticeContract.CommentNoticeModel> modelProvider,
      Provider<CommentNoticeContract.CommentNoticeView> viewProvider,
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
  public CommentNoticePresenter get() {
    return createPresenter();
  }

  /**
   * Returns a new presenter per call, with arguments in the order model, view, error handler,
   * application, image loader, app manager. That order must match the constructor's parameters.
   * Whether presenters share the model or view instance depends on the providers' bindings.
   */
  public CommentNoticePresenter createPresenter() {
    return new CommentNoticePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Same as the constructor, but the result is typed as the Factory interface.
   */
  public static Factory<CommentNoticePresenter> create(
      Provider<CommentNoticeContract.CommentNoticeModel> modelProvider,
      Provider<CommentNoticeContract.CommentNoticeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommentNoticePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
