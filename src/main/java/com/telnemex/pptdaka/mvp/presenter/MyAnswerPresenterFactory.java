/*
 * Supplies a new MyAnswerPresenter to Dagger on every get call, built from six providers set at
 * construction. createPresenter asks each provider once, in model, view, error handler,
 * application, image loader, app manager order, and passes the values to the presenter
 * constructor. The providers, not this factory, decide whether presenters share dependency
 * instances.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyAnswerContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAnswerPresenterFactory implements Factory {
  /**
   * Stored unresolved, so each build fetches the model through the provider again.
   */
  private final Provider<MyAnswerContract.Model> modelProvider;

  private final Provider<MyAnswerContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Satisfies the raw Factory interface by delegating to createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Takes the providers as they are; a null one fails only when createPresenter calls it.
   */
  public MyAnswerPresenterFactory(
      Provider<MyAnswerContract.Model> modelProvider,
      Provider<MyAnswerContract.View2> viewProvider,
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
   * Argument order must match the MyAnswerPresenter constructor; evaluation runs left to right.
   */
  public MyAnswerPresenter createPresenter() {
    return new MyAnswerPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Static helper wrapping the constructor.
   */
  public static Factory<MyAnswerPresenter> create(
      Provider<MyAnswerContract.Model> modelProvider,
      Provider<MyAnswerContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyAnswerPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
