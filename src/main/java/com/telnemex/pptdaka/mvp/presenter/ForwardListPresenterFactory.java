/*
 * Combines the ForwardModel2 model, the ForwardView view and four framework services into a
 * ForwardListPresenter, reading each provider only when get() runs.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ForwardContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ForwardListPresenter from six providers; nothing is cached, so each get() makes a new
 * presenter.
 */
public final class ForwardListPresenterFactory implements Factory<ForwardListPresenter> {
  /**
   * Model provider; together with the view provider it decides which model and view each presenter
   * is bound to.
   */
  private final Provider<ForwardContract.ForwardModel2> modelProvider;

  private final Provider<ForwardContract.ForwardView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only records the six providers; none is called until get(), so a null provider only shows up
   * at that point.
   */
  public ForwardListPresenterFactory(
      Provider<ForwardContract.ForwardModel2> modelProvider,
      Provider<ForwardContract.ForwardView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ForwardListPresenter get() {
    // One argument per line in the presenter's constructor order, model through app manager; each
    // provider is called once per get(), in this order.
    return new ForwardListPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same six providers and returns the
   * factory as a Factory<ForwardListPresenter>.
   */
  public static Factory<ForwardListPresenter> create(
      Provider<ForwardContract.ForwardModel2> modelProvider,
      Provider<ForwardContract.ForwardView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ForwardListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
