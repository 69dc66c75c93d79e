/*
 * Builds EditPPTPresenter instances for injection from six providers, handing the EditPPTModel2
 * model, the EditPPTView view and four framework services to the presenter's constructor.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.EditPPTContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for EditPPTPresenter; get() builds a new presenter, pulling each provider in the
 * constructor's order.
 */
public final class EditPPTPresenterFactory implements Factory<EditPPTPresenter> {
  /**
   * Model provider; this factory never holds on to what it returns, so reuse across presenters
   * depends on the provider's scope.
   */
  private final Provider<EditPPTContract.EditPPTModel2> modelProvider;

  private final Provider<EditPPTContract.EditPPTView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Fields are assigned in parameter order and nothing is resolved yet, so creating the factory
   * touches none of the dependencies.
   */
  public EditPPTPresenterFactory(
      Provider<EditPPTContract.EditPPTModel2> modelProvider,
      Provider<EditPPTContract.EditPPTView> viewProvider,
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
  public EditPPTPresenter get() {
    // Argument order follows EditPPTPresenter's constructor exactly; a null provider field makes
    // this line throw NullPointerException, not the constructor above.
    return new EditPPTPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static helper that does the same as the constructor and returns the factory as the
   * Factory<EditPPTPresenter> interface.
   */
  public static Factory<EditPPTPresenter> create(
      Provider<EditPPTContract.EditPPTModel2> modelProvider,
      Provider<EditPPTContract.EditPPTView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new EditPPTPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
