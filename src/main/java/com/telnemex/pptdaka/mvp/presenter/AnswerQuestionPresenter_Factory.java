/*
 * Creates AnswerQuestionPresenter objects for injection, using a MyAnswerContract2 model and View2
 * view plus the shared error handler, application, image loader and app manager. The providers are
 * captured once through the constructor or static create. get hands off to createPresenter, which
 * resolves each provider on demand and builds a new presenter from the results.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyAnswerContract2;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerQuestionPresenter_Factory implements Factory<AnswerQuestionPresenter> {
  /**
   * Note that the contract here is MyAnswerContract2, not an AnswerQuestion contract. A different
   * module must bind providers for that contract's Model and View2 types.
   */
  private final Provider<MyAnswerContract2.Model> modelProvider;
  private final Provider<MyAnswerContract2.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without resolving them, so constructing the factory never triggers
   * creation of the model, view or other dependencies.
   */
  public AnswerQuestionPresenter_Factory(
      Provider<MyAnswerContract2.Model> modelProvider,
      Provider<MyAnswerContract2.View2> viewProvider,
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
  public AnswerQuestionPresenter get() {
    return createPresenter();
  }

  /**
   * Returns a new presenter each call. The argument order (model, view, error handler,
   * application, image loader, app manager) must match the presenter constructor, and an exception
   * from any provider propagates out of get.
   */
  public AnswerQuestionPresenter createPresenter() {
    return new AnswerQuestionPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<AnswerQuestionPresenter> create(
      Provider<MyAnswerContract2.Model> modelProvider,
      Provider<MyAnswerContract2.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AnswerQuestionPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
