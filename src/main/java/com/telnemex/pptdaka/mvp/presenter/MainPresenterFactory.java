/*
 * Supplies new MainPresenter objects to Dagger from five providers set once at construction.
 * createPresenter requests the view first, then the model, error handler, app manager and
 * application, matching the MainPresenter constructor's parameter order. Every get call builds a
 * fresh presenter from fresh provider calls.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MainContract;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory {
  /**
   * Only providers are held, so nothing is looked up before a build.
   */
  private final Provider<MainContract.View2> viewProvider;

  private final Provider<MainContract.Model> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Delegates to createPresenter for the raw Factory interface.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Parameter order is view, model, error handler, app manager, application; create passes them
   * through in that order.
   */
  public MainPresenterFactory(
      Provider<MainContract.View2> viewProvider,
      Provider<MainContract.Model> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }
  /**
   * Arguments are evaluated left to right, so a throwing provider prevents calls to later ones.
   */
  public MainPresenter createPresenter() {
    return new MainPresenter(
        viewProvider.get(),
        modelProvider.get(),
        rxErrorHandlerProvider.get(),
        appManagerProvider.get(),
        applicationProvider.get());
  }
  public static Factory<MainPresenter> create(
      Provider<MainContract.View2> viewProvider,
      Provider<MainContract.Model> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new MainPresenterFactory(
        viewProvider,
        modelProvider,
        rxErrorHandlerProvider,
        appManagerProvider,
        applicationProvider);
  }

}
