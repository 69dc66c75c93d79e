/*
 * Wires up the release-dynamic screen and supplies its presenter to a ReleaseDynamicActivity.
 * build() requires both a ReleaseDynamicModule and an AppComponent, then the constructor runs
 * initialize to connect the providers. Services read from the AppComponent build the
 * ReleaseDynamicModel, the module turns it into the VideoUploadContract model, and the presenter
 * factory combines that with the module's view contract and more AppComponent services. inject
 * fetches the presenter and assigns it through BaseActivity_MembersInjector.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.ReleaseDynamicModelContractFactory;
import com.telnemex.pptdaka.di.module.ReleaseDynamicModule;
import com.telnemex.pptdaka.di.module.ReleaseDynamicViewFactory;
import com.telnemex.pptdaka.mvp.contract.VideoUploadContract;
import com.telnemex.pptdaka.mvp.model.ReleaseDynamicModel;
import com.telnemex.pptdaka.mvp.model.ReleaseDynamicModelFactory;
import com.telnemex.pptdaka.mvp.presenter.ReleaseDynamicPresenter;
import com.telnemex.pptdaka.mvp.presenter.ReleaseDynamicPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.find.ReleaseDynamicActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements ReleaseDynamicComponent2. Instances come only from builder(), because the constructor
 * is private.
 */
public final class ReleaseDynamicComponent implements ReleaseDynamicComponent2 {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Held through DoubleCheck, so one ReleaseDynamicModel is made on first use and returned on
   * every later get() of this component.
   */
  private Provider<ReleaseDynamicModel> releaseDynamicModelProvider;

  /**
   * VideoUploadContract model, derived by the module from the cached ReleaseDynamicModel and kept
   * as a single instance.
   */
  private Provider<VideoUploadContract.Model> modelContractProvider;

  /**
   * VideoUploadContract view, obtained from the module alone.
   */
  private Provider<VideoUploadContract.View2> viewContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Single cached presenter, handed to every activity this component injects.
   */
  private Provider<ReleaseDynamicPresenter> presenterProvider;

  private ReleaseDynamicComponent(ReleaseDynamicComponentBuilder builder) {
    initialize(builder);
  }

  public static ReleaseDynamicComponentBuilder builder() {
    return new ReleaseDynamicComponentBuilder();
  }

  /**
   * Factories receive the provider fields by value when create(...) runs, so a provider must be
   * assigned before the factory that takes it. For example, moving applicationProvider below the
   * model line would pass null into ReleaseDynamicModelFactory.
   */
  private void initialize(final ReleaseDynamicComponentBuilder builder) {

    // Uncached here: each get() on these AppComponent providers calls the AppComponent again, so
    // any sharing of the service is decided there.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.releaseDynamicModelProvider =
        dagger.internal.DoubleCheck.provider(
            ReleaseDynamicModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelContractProvider =
        dagger.internal.DoubleCheck.provider(
            ReleaseDynamicModelContractFactory.create(
                builder.releaseDynamicModule, releaseDynamicModelProvider));
    // The view contract needs only releaseDynamicModule and must be ready before the presenter
    // line.
    this.viewContractProvider =
        dagger.internal.DoubleCheck.provider(ReleaseDynamicViewFactory.create(builder.releaseDynamicModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter is built from the cached model and view contracts plus the error handler, the
    // application, the image loader and the app manager.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            ReleaseDynamicPresenterFactory.create(
                modelContractProvider,
                viewContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ReleaseDynamicActivity activity) {
    injectReleaseDynamicActivity(activity);
  }

  /**
   * Returns the same instance it receives. Because presenterProvider caches, injecting two
   * activities with one component gives them one presenter, while a fresh component yields a fresh
   * presenter, model and contracts.
   */
  private ReleaseDynamicActivity injectReleaseDynamicActivity(ReleaseDynamicActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Exposes AppComponent.appManager() as a Provider. A null from the AppComponent becomes a
   * NullPointerException carrying the message below.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provide();
    }

    public AppManager provide() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape for the image loader: get() calls provide(), and provide() rejects null.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provide();
    }

    public ImageLoader provide() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provide();
    }

    public RxErrorHandler provide() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and presenter factories, and each of them asks the AppComponent for the
   * application on its own.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provide();
    }

    public Application provide() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provide();
    }

    public Gson provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provide();
    }

    public IRepositoryManager provide() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gathers the module and the AppComponent. Neither has a default, so both setters must be called
   * before build().
   */
  public static final class ReleaseDynamicComponentBuilder {
    private ReleaseDynamicModule releaseDynamicModule;

    private AppComponent appComponent;

    private ReleaseDynamicComponentBuilder() {
    }

    /**
     * The module check comes first, so with nothing set the IllegalStateException names
     * ReleaseDynamicModule. The component is returned as ReleaseDynamicComponent2.
     */
    public ReleaseDynamicComponent2 build() {
      if (releaseDynamicModule == null) {
        throw new IllegalStateException(
            ReleaseDynamicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ReleaseDynamicComponent(this);
    }

    /**
     * Throws NullPointerException on null, returns this for chaining, and replaces any module
     * given before.
     */
    public ReleaseDynamicComponentBuilder releaseDynamicModule(
        ReleaseDynamicModule releaseDynamicModule) {
      this.releaseDynamicModule = dagger.internal.Preconditions.checkNotNull(releaseDynamicModule);
      return this;
    }

    public ReleaseDynamicComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
