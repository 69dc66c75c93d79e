/*
 * Produces AnswerNoticePresenter objects for dependency injection. Six providers, covering an
 * AnswerNoticeContract model and View2 view plus the error handler, application, image loader and
 * app manager, are stored when the factory is made through its constructor or the static create
 * method. A call to get runs createPresenter, which resolves every provider at that moment and
 * passes the values to the presenter constructor.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.AnswerNoticeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerNoticePresenter_Factory implements Factory<AnswerNoticePresenter> {
  /**
   * Stored as Provider rather than as values, so each createPresenter call re-queries the model
   * provider instead of reusing a captured object.
   */
  private final Provider<AnswerNoticeContract.Model> modelProvider;
  private final Provider<AnswerNoticeContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Only assigns fields. Null providers are accepted and show up as a NullPointerException when
   * createPresenter runs.
   */
  public AnswerNoticePresenter_Factory(
      Provider<AnswerNoticeContract.Model> modelProvider,
      Provider<AnswerNoticeContract.View2> viewProvider,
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
  public AnswerNoticePresenter get() {
    return createPresenter();
  }

  /**
   * Builds a new presenter on every call, passing model, view, error handler, application, image
   * loader and app manager in that order. Reordering these arguments would break the match with
   * the presenter constructor.
   */
  public AnswerNoticePresenter createPresenter() {
    return new AnswerNoticePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<AnswerNoticePresenter> create(
      Provider<AnswerNoticeContract.Model> modelProvider,
      Provider<AnswerNoticeContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AnswerNoticePresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
