/*
 * Creates SingleCoursePresenter instances on demand from six stored providers for the course
 * detail contract's model and View2. Construction only records the providers. Each get() resolves
 * them in argument order: model, view, error handler, application, image loader, app manager.
 * Whether two presenters share a dependency depends only on what each provider returns.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CourseDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SingleCoursePresenter on every get(); the providers are asked in the constructor's argument
 * order.
 */
public final class SingleCoursePresenterFactory implements Factory<SingleCoursePresenter> {
  private final Provider<CourseDetailContract.Model> modelProvider;
  private final Provider<CourseDetailContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are kept without being called, so building this factory never triggers
   * dependency creation. A null provider is accepted here and only fails, with a
   * NullPointerException, when get() dereferences it.
   */
  public SingleCoursePresenterFactory(
      Provider<CourseDetailContract.Model> modelProvider,
      Provider<CourseDetailContract.View2> viewProvider,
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
  public SingleCoursePresenter get() {
    // The providers are resolved left to right. If any provider throws, the remaining ones are not
    // asked and no presenter is returned.
    return new SingleCoursePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor and typed as Factory.
   */
  public static Factory<SingleCoursePresenter> create(
      Provider<CourseDetailContract.Model> modelProvider,
      Provider<CourseDetailContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SingleCoursePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
