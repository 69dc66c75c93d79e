/*
 * Builds a new JointCoursePresenter for Dagger each time get is called, from six providers fixed
 * at construction. createPresenter does the work: it calls every provider once, in model, view,
 * error handler, application, image loader, app manager order, and passes the results to the
 * presenter constructor. Nothing is cached between calls, so this factory never reuses a
 * presenter.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CoursePackContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JointCoursePresenterFactory implements Factory {
  /**
   * Deferring through a provider means the model is fetched only when a presenter is built.
   */
  private final Provider<CoursePackContract.CoursePackModel> modelProvider;

  private final Provider<CoursePackContract.CoursePackView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Meets the raw Factory interface by returning what createPresenter builds.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Stores the arguments as given; a null provider is only noticed when createPresenter
   * dereferences it.
   */
  public JointCoursePresenterFactory(
      Provider<CoursePackContract.CoursePackModel> modelProvider,
      Provider<CoursePackContract.CoursePackView> viewProvider,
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
   * Argument positions must line up with the JointCoursePresenter constructor; the providers are
   * consulted left to right.
   */
  public JointCoursePresenter createPresenter() {
    return new JointCoursePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
  /**
   * Static shortcut that returns a new factory per call.
   */
  public static Factory<JointCoursePresenter> create(
      Provider<CoursePackContract.CoursePackModel> modelProvider,
      Provider<CoursePackContract.CoursePackView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new JointCoursePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

}
