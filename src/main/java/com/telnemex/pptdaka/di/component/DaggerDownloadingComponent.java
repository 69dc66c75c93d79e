/*
 * Provides a DownloadingActivity with its DownloadingPresenter. A Builder gathers a
 * DownloadingModule and an AppComponent and checks both. initialize then links providers so that
 * app-wide objects are fetched from the AppComponent when asked. The DownloadingModel, its
 * contract binding, the view binding and the presenter are each made once per component instance.
 * inject pulls the presenter, causing those objects to be built on first use, and stores it in the
 * activity through BaseActivity_MembersInjector from the app's own base package.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.DownloadingModule;
import com.telnemex.pptdaka.di.module.DownloadingModule_ProvideModelFactory;
import com.telnemex.pptdaka.di.module.DynamicAlbumViewFactory;
import com.telnemex.pptdaka.mvp.contract.DownloadingContract;
import com.telnemex.pptdaka.mvp.model.DownloadingModel;
import com.telnemex.pptdaka.mvp.model.DownloadingModelFactory;
import com.telnemex.pptdaka.mvp.presenter.DownloadingPresenter;
import com.telnemex.pptdaka.mvp.presenter.DownloadingPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.DownloadingActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDownloadingComponent implements DownloadingActivityComponent {
  /**
   * DoubleCheck-cached, so every inject through this component receives the same presenter.
   */
  private Provider<DownloadingPresenter> presenter;

  private Provider<DownloadingContract.DownloadingModel> modelBinding;

  /**
   * Comes from DynamicAlbumViewFactory applied to the DownloadingModule, and is cached like the
   * model binding.
   */
  private Provider<DownloadingContract.DownloadingView> viewBinding;

  private Provider<DownloadingModel> model;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<Gson> gson;

  /**
   * Only reachable through Builder.build, so builder.module and builder.appComponent are never
   * null inside initialize.
   */
  private DaggerDownloadingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() call stores the provider references it receives, so a provider must be assigned
   * before any factory that uses it. repositoryManager, gson and application come first, then
   * model, modelBinding and viewBinding, and the presenter last. Swapping two of these would hand
   * a null provider to a factory. Nothing is built during this method.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // Cached so that the module's binding and anything else asking for DownloadingModel share one
    // object.
    this.model =
        dagger.internal.DoubleCheck.provider(
            DownloadingModelFactory.create(
                repositoryManager, gson, application));
    // The module exposes the concrete DownloadingModel as DownloadingContract.DownloadingModel.
    this.modelBinding =
        dagger.internal.DoubleCheck.provider(
            DownloadingModule_ProvideModelFactory.create(
                builder.module, model));
    this.viewBinding =
        dagger.internal.DoubleCheck.provider(DynamicAlbumViewFactory.create(builder.module));
    // Uncached forwarders; each get() asks the AppComponent afresh.
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            DownloadingPresenterFactory.create(
                modelBinding,
                viewBinding,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
  }

  @Override
  public void inject(DownloadingActivity activity) {
    injectActivity(activity);
  }

  private DownloadingActivity injectActivity(DownloadingActivity instance) {
    // presenter.get() builds the presenter and its model and view on the first call. Injecting the
    // activity again through the same component sets the same presenter instance.
    BaseActivity_MembersInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  public static final class Builder {
    private DownloadingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is validated first, so a builder with neither value set reports the module as
     * missing.
     */
    public DownloadingActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(DownloadingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDownloadingComponent(this);
    }

    public Builder setModule(DownloadingModule module) {
      // Rejects null right away with NullPointerException, so build() can only fail for a value
      // that was never set.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider calls one AppComponent method per get(). It throws NullPointerException
   * with the shown message if that method returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
