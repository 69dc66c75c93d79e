/*
 * Builds MyAnsweringQuestionPresenter instances for Dagger from six providers captured at
 * construction. get forwards to createPresenter, which requests one value from each provider in
 * model, view, error handler, application, image loader, app manager order and passes them to the
 * presenter constructor. Nothing is cached, so repeated calls produce separate presenters, while
 * the providers stay fixed for the factory's lifetime.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.AnswerQuestionContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAnsweringQuestionPresenterFactory implements Factory {
  /**
   * Resolution waits until createPresenter runs, since only the provider is kept.
   */
  private final Provider<AnswerQuestionContract.Model> modelProvider;

  private final Provider<AnswerQuestionContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Returns the new presenter as Object, the type the raw Factory interface declares.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Assigns the providers to final fields without null checks.
   */
  public MyAnsweringQuestionPresenterFactory(
      Provider<AnswerQuestionContract.Model> modelProvider,
      Provider<AnswerQuestionContract.View2> viewProvider,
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
   * If one provider throws, the later ones are never called and no presenter is built, because
   * arguments are evaluated left to right.
   */
  public MyAnsweringQuestionPresenter createPresenter() {
    return new MyAnsweringQuestionPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Returns a new factory around the given providers; nothing is resolved yet.
   */
  public static Factory<MyAnsweringQuestionPresenter> create(
      Provider<AnswerQuestionContract.Model> modelProvider,
      Provider<AnswerQuestionContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyAnsweringQuestionPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
