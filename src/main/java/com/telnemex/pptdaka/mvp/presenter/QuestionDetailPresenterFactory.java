/*
 * Creates QuestionDetailPresenter objects from a QuestionDetailContract model and View2 view plus
 * the error handler, Application, ImageLoader and AppManager. The factory stores six providers
 * once and, on each get(), forwards one value from each to the presenter's constructor. Factory is
 * written with its full dagger.internal package here because it is not imported. The final
 * providers are the only state, so get() can run repeatedly.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.telnemex.pptdaka.mvp.contract.QuestionDetailContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new QuestionDetailPresenter on every get(); the providers are read once per presenter, in the
 * order of its constructor.
 */
public final class QuestionDetailPresenterFactory implements dagger.internal.Factory<QuestionDetailPresenter> {
  /**
   * A provider, not a model: each presenter gets the value the provider returns when get() runs.
   */
  private final Provider<QuestionDetailContract.Model> modelProvider;

  private final Provider<QuestionDetailContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No checks are made; a null provider surfaces only as a NullPointerException thrown from get().
   */
  public QuestionDetailPresenterFactory(
      Provider<QuestionDetailContract.Model> modelProvider,
      Provider<QuestionDetailContract.View2> viewProvider,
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
  public QuestionDetailPresenter get() {
    // An exception from any provider propagates at once, so the presenter is never constructed and
    // the providers after it stay unasked.
    return new QuestionDetailPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static dagger.internal.Factory<QuestionDetailPresenter> create(
      Provider<QuestionDetailContract.Model> modelProvider,
      Provider<QuestionDetailContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Mirrors the constructor; each provider type is different, so swapping two arguments will not
    // compile.
    return new QuestionDetailPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
