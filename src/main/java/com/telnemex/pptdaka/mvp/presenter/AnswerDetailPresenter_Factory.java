/*
 * Creates AnswerDetailPresenter objects for injection from six stored providers: an
 * AnswerDetailContract model and View2 view, an RxErrorHandler, the Application, an ImageLoader
 * and the AppManager. Construction, or the equivalent static create call, only records the
 * providers. get delegates to createPresenter, which asks every provider for its value and hands
 * them to the presenter constructor in the order the fields are declared.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.AnswerDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerDetailPresenter_Factory implements Factory<AnswerDetailPresenter> {
  /**
   * Model and view providers are typed to AnswerDetailContract, so this factory only accepts
   * dependencies from that contract.
   */
  private final Provider<AnswerDetailContract.Model> modelProvider;
  private final Provider<AnswerDetailContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * The parameter order here mirrors the one in create, and both must stay aligned with the field
   * assignments below.
   */
  public AnswerDetailPresenter_Factory(
      Provider<AnswerDetailContract.Model> modelProvider,
      Provider<AnswerDetailContract.View2> viewProvider,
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
  public AnswerDetailPresenter get() {
    return createPresenter();
  }

  /**
   * A fresh presenter is returned each time. Any reuse of dependencies comes from the providers
   * themselves, not from this method. A provider that returns null passes null into the presenter
   * unchanged.
   */
  public AnswerDetailPresenter createPresenter() {
    return new AnswerDetailPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<AnswerDetailPresenter> create(
      Provider<AnswerDetailContract.Model> modelProvider,
      Provider<AnswerDetailContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AnswerDetailPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
