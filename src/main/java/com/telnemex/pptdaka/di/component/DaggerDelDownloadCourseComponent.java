/*
 * Wires a DelDownloadCoursePresenter into a DelDownloadCourseFragment. A Builder collects a
 * DelDownloadCourseModule and an AppComponent, and build() checks both before the constructor
 * links a chain of providers in initialize. The app-wide objects (repository manager, Gson,
 * Application, error handler, image loader, app manager) are read from the AppComponent on each
 * request. The model, its ModuleContract binding, the view binding and the presenter are each made
 * once per component instance and then reused. inject fetches the presenter and stores it in the
 * fragment through BaseFragment_MembersInjector.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.DelDownloadCourseModule;
import com.telnemex.pptdaka.di.module.DelDownloadCourseModule_ProvideModelFactory;
import com.telnemex.pptdaka.di.module.DelDownloadCourseModule_ProvideViewFactory;
import com.telnemex.pptdaka.mvp.contract.ModuleContract;
import com.telnemex.pptdaka.mvp.model.DelDownloadCourseModel;
import com.telnemex.pptdaka.mvp.model.DelDownloadCourseModelFactory;
import com.telnemex.pptdaka.mvp.presenter.DelDownloadCoursePresenter;
import com.telnemex.pptdaka.mvp.presenter.DelDownloadCoursePresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.DelDownloadCourseFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDelDownloadCourseComponent implements DelDownloadCourseFragmentComponent {
  /**
   * Cached by DoubleCheck in initialize, so every inject on this component hands out the same
   * presenter object.
   */
  private Provider<DelDownloadCoursePresenter> presenter;

  /**
   * The model as the module exposes it through ModuleContract; it is built from the model
   * provider, so the module's method receives the single cached DelDownloadCourseModel.
   */
  private Provider<ModuleContract.ModuleModel> modelBinding;

  private Provider<ModuleContract.ModuleView> viewBinding;

  private Provider<DelDownloadCourseModel> model;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<Gson> gson;

  /**
   * Private, so instances come only from Builder.build, which has already checked that module and
   * appComponent are both set.
   */
  private DaggerDelDownloadCourseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields passed to it at create time. So
   * repositoryManager, gson and application must be assigned before the model, the model before
   * modelBinding, and all six inputs before the presenter. A field still null when passed would be
   * stored as null in that factory. No object is built yet; building happens on the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first result, so the model is built once per component instance even
    // though modelBinding and the presenter chain both reach it.
    this.model =
        dagger.internal.DoubleCheck.provider(
            DelDownloadCourseModelFactory.create(
                repositoryManager, gson, application));
    this.modelBinding =
        dagger.internal.DoubleCheck.provider(
            DelDownloadCourseModule_ProvideModelFactory.create(
                builder.module, model));
    this.viewBinding =
        dagger.internal.DoubleCheck.provider(DelDownloadCourseModule_ProvideViewFactory.create(builder.module));
    // These three are plain pass-through providers without caching, so each get() asks the
    // AppComponent again.
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            DelDownloadCoursePresenterFactory.create(
                modelBinding,
                viewBinding,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
  }

  @Override
  public void inject(DelDownloadCourseFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * presenter.get() is where the whole chain is built on first use. A second fragment injected
   * through the same component receives the very same presenter, not a new one.
   */
  private DelDownloadCourseFragment injectFragment(DelDownloadCourseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  public static final class Builder {
    private DelDownloadCourseModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent, so when both are missing the exception names the
     * module.
     */
    public DelDownloadCourseFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            DelDownloadCourseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDelDownloadCourseComponent(this);
    }

    public Builder setModule(DelDownloadCourseModule module) {
      // checkNotNull throws a NullPointerException at once on null, so build() only sees null when
      // a setter was never called.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider below reads one object from the AppComponent on every get(). If the
   * AppComponent returns null, it throws a NullPointerException with the given message instead of
   * passing null on to a factory.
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
