/*
 * Builds TeacherHomePagePresenter objects for the teacher info contract. The factory holds six
 * providers captured at construction or through create(). On each get() it resolves them in the
 * exact order the presenter constructor expects. Whether the model, view or services are shared
 * between presenters is decided by those providers, not here.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.TeacherInfoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds TeacherHomePagePresenter instances from six providers. Nothing is cached, so each get()
 * creates a new presenter.
 */
public final class TeacherHomePagePresenterFactory implements dagger.internal.Factory<TeacherHomePagePresenter> {
  private final Provider<TeacherInfoContract.Model> modelProvider;

  private final Provider<TeacherInfoContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers. No dependency is created yet, and a null argument is not detected
   * until get() uses it.
   */
  public TeacherHomePagePresenterFactory(
      Provider<TeacherInfoContract.Model> modelProvider,
      Provider<TeacherInfoContract.View2> viewProvider,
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
   * The argument order must match the TeacherHomePagePresenter constructor exactly.
   */
  @Override
  public TeacherHomePagePresenter get() {
    // If any provider throws, the presenter is not built and the exception goes to the caller.
    // Providers later in the list are not asked.
    return new TeacherHomePagePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static dagger.internal.Factory<TeacherHomePagePresenter> create(
      Provider<TeacherInfoContract.Model> modelProvider,
      Provider<TeacherInfoContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The create() path builds exactly the same factory as calling the constructor directly.
    return new TeacherHomePagePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
