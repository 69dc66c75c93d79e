/*
 * Builds AllCourseEvaluatePresenter objects for Dagger by holding one Provider per presenter
 * constructor argument and resolving them only when a presenter is requested. Either the static
 * create method or the constructor stores the six providers. get then forwards to createPresenter,
 * which pulls one value from every provider and passes them to the presenter constructor in a
 * fixed order.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.EvaluationContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllCourseEvaluatePresenter_Factory implements Factory<AllCourseEvaluatePresenter> {
  /**
   * Providers stay unresolved here. Nothing is fetched until createPresenter runs, so a dependency
   * that is not ready when the factory is built causes no error at that point.
   */
  private final Provider<EvaluationContract.Model> modelProvider;
  private final Provider<EvaluationContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without any null check. A null provider fails with a NullPointerException
   * only when createPresenter later calls its get method.
   */
  public AllCourseEvaluatePresenter_Factory(
      Provider<EvaluationContract.Model> modelProvider,
      Provider<EvaluationContract.View2> viewProvider,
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
  public AllCourseEvaluatePresenter get() {
    return createPresenter();
  }

  /**
   * Constructs a new presenter on every call. Whether the model, view and other arguments are
   * shared between presenters depends on what each provider returns. The argument order must match
   * the presenter constructor: model, view, error handler, application, image loader, app manager.
   */
  public AllCourseEvaluatePresenter createPresenter() {
    return new AllCourseEvaluatePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<AllCourseEvaluatePresenter> create(
      Provider<EvaluationContract.Model> modelProvider,
      Provider<EvaluationContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AllCourseEvaluatePresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
