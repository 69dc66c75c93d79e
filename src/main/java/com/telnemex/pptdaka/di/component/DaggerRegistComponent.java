/*
 * Gives RegistActivity one RegistPresenter, built from a RegistModule and the AppComponent. Each
 * AppComponent service is wrapped in a small named Provider class that asks the component on every
 * get() and throws NullPointerException if the answer is null. initialize builds the graph in
 * dependency order: service providers, then a cached RegistModel, then cached LoginContract model
 * and view bindings from the module, then the cached presenter. inject passes that presenter to
 * the activity base-class injector, and objects are created on that first use.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.RegistModelContractFactory;
import com.telnemex.pptdaka.di.module.RegistModule;
import com.telnemex.pptdaka.di.module.RegistViewFactory;
import com.telnemex.pptdaka.mvp.contract.LoginContract;
import com.telnemex.pptdaka.mvp.model.RegistModel;
import com.telnemex.pptdaka.mvp.model.RegistModelFactory;
import com.telnemex.pptdaka.mvp.presenter.RegistPresenter;
import com.telnemex.pptdaka.mvp.presenter.RegistPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.RegistActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps one provider field per binding, all assigned once in initialize. Only the RegistModel, the
 * two contract bindings and the presenter are memoized with DoubleCheck.
 */
public final class DaggerRegistComponent implements RegistComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RegistModel> registModelProvider;

  private Provider<LoginContract.Model> modelContractProvider;

  private Provider<LoginContract.View2> viewContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RegistPresenter> presenterProvider;

  /**
   * Reachable only from RegistComponentBuilder.build, which has already confirmed that both
   * builder fields are non-null.
   */
  private DaggerRegistComponent(RegistComponentBuilder builder) {
    initialize(builder);
  }

  public static RegistComponentBuilder builder() {
    return new RegistComponentBuilder();
  }

  /**
   * Order matters here. Each factory receives the current value of the provider fields passed to
   * it. Creating the presenter factory before modelContractProvider is assigned, for example,
   * would hand it null.
   */
  private void initialize(final RegistComponentBuilder builder) {

    // These three wrappers are not cached, so each get() calls AppComponent again.
    // applicationProvider is shared by the model and the presenter.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // RegistModelFactory receives the three service providers. DoubleCheck makes the resulting
    // RegistModel a single instance for this component.
    this.registModelProvider =
        dagger.internal.DoubleCheck.provider(
            RegistModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module turns the cached RegistModel into the LoginContract.Model binding; caching keeps
    // one binding for the presenter.
    this.modelContractProvider =
        dagger.internal.DoubleCheck.provider(RegistModelContractFactory.create(builder.registModule, registModelProvider));
    // The view binding comes from the module alone.
    this.viewContractProvider = dagger.internal.DoubleCheck.provider(RegistViewFactory.create(builder.registModule));
    // The remaining service providers are needed only by the presenter, so they are created just
    // before it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter is memoized, so every RegistActivity injected by this component gets the
    // instance built on the first call.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            RegistPresenterFactory.create(
                modelContractProvider,
                viewContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(RegistActivity activity) {
    injectRegistActivity(activity);
  }

  /**
   * Sets the presenter through the base-activity injector and returns the same activity instance
   * it was given.
   */
  private RegistActivity injectRegistActivity(RegistActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Forwards to AppComponent.appManager() on each get(). A null result throws NullPointerException
   * with the message below rather than reaching the presenter.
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

    /**
     * get() delegates here, so both return the same checked value.
     */
    public AppManager provide() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the image loader: no caching, and null is rejected on every call.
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

  /**
   * Wraps AppComponent.rxErrorHandler(); each request re-reads it and fails on null.
   */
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
   * Wraps AppComponent.application(). Both the model factory and the presenter factory read
   * through this one instance.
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

  /**
   * Wraps AppComponent.gson() for the model factory, rejecting null on each call.
   */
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

  /**
   * Wraps AppComponent.repositoryManager() for the model factory; each get() re-reads it and fails
   * on null.
   */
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
   * Collects the two required inputs. Its private constructor means instances come only from
   * DaggerRegistComponent.builder().
   */
  public static final class RegistComponentBuilder {
    private RegistModule registModule;

    private AppComponent appComponent;

    private RegistComponentBuilder() {
    }

    public RegistComponent build() {
      // RegistModule is checked before AppComponent, so a builder with neither set throws an error
      // naming RegistModule.
      if (registModule == null) {
        throw new IllegalStateException(RegistModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistComponent(this);
    }

    public RegistComponentBuilder registModule(RegistModule registModule) {
      // Rejects null at once, so build() reports a missing module only when this setter was never
      // called.
      this.registModule = dagger.internal.Preconditions.checkNotNull(registModule);
      return this;
    }

    public RegistComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null immediately, just as the module setter does.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
