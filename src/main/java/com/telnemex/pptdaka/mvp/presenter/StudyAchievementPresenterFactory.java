/*
 * Produces StudyAchievementPresenter objects for the study achievement screen. It wires six stored
 * providers, the contract's model and View2 plus the error handler, application, image loader and
 * app manager, into the presenter constructor. The providers are only stored when the factory is
 * made. They are consulted afresh on each get(), in the constructor's parameter order.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.StudyAchievementContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new StudyAchievementPresenter on every get(); the providers are asked in the constructor's argument
 * order.
 */
public final class StudyAchievementPresenterFactory implements Factory<StudyAchievementPresenter> {
  private final Provider<StudyAchievementContract.Model> modelProvider;
  private final Provider<StudyAchievementContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Assignment only: no provider is invoked and none is checked for null. A missing provider
   * therefore shows up on get(), not here.
   */
  public StudyAchievementPresenterFactory(
      Provider<StudyAchievementContract.Model> modelProvider,
      Provider<StudyAchievementContract.View2> viewProvider,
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
  public StudyAchievementPresenter get() {
    // The six get() calls run in this order. A provider that throws stops the build before the
    // presenter constructor runs.
    return new StudyAchievementPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Wraps the constructor so callers receive the factory as the Factory interface.
   */
  public static Factory<StudyAchievementPresenter> create(
      Provider<StudyAchievementContract.Model> modelProvider,
      Provider<StudyAchievementContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StudyAchievementPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
