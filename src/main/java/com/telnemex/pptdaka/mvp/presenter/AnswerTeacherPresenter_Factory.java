/*
 * Builds AnswerTeacherPresenter objects for dependency injection from six stored providers. Unlike
 * the sibling factories, the view provider is typed to AnswerTeacherContract.View rather than a
 * View2 interface. The constructor or static create records the providers. get calls
 * createPresenter, which resolves them in declaration order and passes the values to the presenter
 * constructor.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.AnswerTeacherContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerTeacherPresenter_Factory implements Factory<AnswerTeacherPresenter> {
  private final Provider<AnswerTeacherContract.Model> modelProvider;
  /**
   * Typed to AnswerTeacherContract.View, so the bound view must implement that interface; a View2
   * binding would not satisfy it.
   */
  private final Provider<AnswerTeacherContract.View> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as passed, without null checks or early resolution. Problems with a
   * provider appear only when get is called.
   */
  public AnswerTeacherPresenter_Factory(
      Provider<AnswerTeacherContract.Model> modelProvider,
      Provider<AnswerTeacherContract.View> viewProvider,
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
  public AnswerTeacherPresenter get() {
    return createPresenter();
  }

  /**
   * Each call creates a new presenter. The model, view, error handler, application, image loader
   * and app manager are fetched fresh from their providers at this point, in that order.
   */
  public AnswerTeacherPresenter createPresenter() {
    return new AnswerTeacherPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<AnswerTeacherPresenter> create(
      Provider<AnswerTeacherContract.Model> modelProvider,
      Provider<AnswerTeacherContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AnswerTeacherPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
