/*
 * Supplies a DownloadFragment with its DownloadPresenter. The Builder takes a DownloadModule and
 * an AppComponent and refuses to build without either. initialize then links providers so that
 * shared objects come from the AppComponent on demand, while the DownloadModel, its
 * ScheduleContract.ScheduleModel binding, the ScheduleView2 binding and the presenter are created
 * lazily and held for the life of this component. inject triggers that creation by asking for the
 * presenter and setting it on the fragment.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.DownloadModule;
import com.telnemex.pptdaka.di.module.DownloadModule_ProvideModelFactory;
import com.telnemex.pptdaka.di.module.DownloadModule_ProvideViewFactory;
import com.telnemex.pptdaka.mvp.contract.ScheduleContract;
import com.telnemex.pptdaka.mvp.model.DownloadModel;
import com.telnemex.pptdaka.mvp.model.DownloadModelFactory;
import com.telnemex.pptdaka.mvp.presenter.DownloadPresenter;
import com.telnemex.pptdaka.mvp.presenter.DownloadPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.DownloadFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDownloadComponent implements DownloadFragmentComponent {
  /**
   * One presenter per component instance: DoubleCheck stores the first object built, and later
   * calls return it.
   */
  private Provider<DownloadPresenter> presenter;

  /**
   * Built by the module from the cached DownloadModel provider, so the presenter sees the model
   * through the ScheduleContract interface.
   */
  private Provider<ScheduleContract.ScheduleModel> modelBinding;

  /**
   * Taken from the module alone; it needs no AppComponent objects.
   */
  private Provider<ScheduleContract.ScheduleView2> viewBinding;

  private Provider<DownloadModel> model;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<Gson> gson;

  private DaggerDownloadComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create() call copies the provider
   * references it is given. If, for example, model were created before gson was assigned, the
   * model factory would hold a null provider. Creating the factories builds nothing; objects
   * appear only when get() is first called.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // Wrapped in DoubleCheck so that repeated requests through modelBinding share one
    // DownloadModel.
    this.model =
        dagger.internal.DoubleCheck.provider(
            DownloadModelFactory.create(
                repositoryManager, gson, application));
    this.modelBinding =
        dagger.internal.DoubleCheck.provider(
            DownloadModule_ProvideModelFactory.create(
                builder.module, model));
    this.viewBinding =
        dagger.internal.DoubleCheck.provider(DownloadModule_ProvideViewFactory.create(builder.module));
    // Not cached: each get() on these forwards to the AppComponent, which decides whether it
    // returns the same object.
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            DownloadPresenterFactory.create(
                modelBinding,
                viewBinding,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
  }

  @Override
  public void inject(DownloadFragment fragment) {
    injectFragment(fragment);
  }

  private DownloadFragment injectFragment(DownloadFragment instance) {
    // The first call here builds the model, bindings and presenter. Any later fragment injected
    // through this same component gets that same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  public static final class Builder {
    private DownloadModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run module first, then appComponent; either missing throws IllegalStateException
     * naming the missing type.
     */
    public DownloadFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(DownloadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDownloadComponent(this);
    }

    public Builder setModule(DownloadModule module) {
      // A null argument fails here with NullPointerException rather than later in build().
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Like the other nested providers, this one holds the AppComponent and asks it for its object on
   * every get(). A null reply becomes a NullPointerException with the shown message.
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
