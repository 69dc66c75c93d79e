/*
 * Supplies Dagger with CommentRyPresenter instances, built from a CommentListContract
 * CommentListModel and CommentListView plus an RxErrorHandler, the Application, an ImageLoader and
 * an AppManager. Construction, directly or through create, only records the providers. Each get
 * call runs createPresenter, which pulls one value from every provider and passes the six values
 * to a new presenter.
 */
package com.telnemex.pptdaka.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CommentListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentRyPresenterFactory implements Factory<CommentRyPresenter> {
  private final Provider<CommentListContract.CommentListModel> modelProvider;

  private final Provider<CommentListContract.CommentListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are stored as given and not called, so wiring the factory never triggers
   * dependency creation.
   */
  public CommentRyPresenterFactory(
      Provider<CommentListContract.CommentListModel> modelProvider,
      Provider<CommentListContract.CommentListView> viewProvider,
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
  public CommentRyPresenter get() {
    return createPresenter();
  }

  /**
   * Builds a separate presenter on every call. The six values are positional, in the order model,
   * view, error handler, application, image loader, app manager, which must correspond to the
   * presenter constructor; any sharing between presenters comes from the providers.
   */
  public CommentRyPresenter createPresenter() {
    return new CommentRyPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<CommentRyPresenter> create(
      Provider<CommentListContract.CommentListModel> modelProvider,
      Provider<CommentListContract.CommentListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommentRyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
