/*
 * Gives a DynamicFragment its DynamicPresenter. The Builder requires a DynamicModule and an
 * AppComponent. initialize links providers: app-wide objects are requested from the AppComponent
 * each time, while the DynamicModel, its BlankContract.BlankModel binding, the BlankView binding
 * and the presenter are cached per component instance. inject asks for the presenter, which builds
 * that chain on first use, and sets it on the fragment through BaseFragment_MembersInjector.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.DynamicModule;
import com.telnemex.pptdaka.di.module.DynamicViewFactory;
import com.telnemex.pptdaka.mvp.contract.BlankContract;
import com.telnemex.pptdaka.mvp.model.DynamicModel;
import com.telnemex.pptdaka.mvp.model.DynamicModelFactory;
import com.telnemex.pptdaka.mvp.presenter.DynamicPresenter;
import com.telnemex.pptdaka.mvp.presenter.DynamicPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.find.DynamicFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDynamicComponent implements DynamicFragmentComponent {
  /**
   * Held by DoubleCheck, so repeated injections through this component share one presenter.
   */
  private Provider<DynamicPresenter> presenter;

  /**
   * Produced by the module from the cached DynamicModel provider, so the presenter reaches the
   * model only through BlankContract.
   */
  private Provider<BlankContract.BlankModel> modelBinding;

  private Provider<BlankContract.BlankView> viewBinding;

  private Provider<DynamicModel> model;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<Gson> gson;

  private DaggerDynamicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because every create() keeps the references it is
   * passed. A provider used before assignment would be captured as null. No object exists until
   * the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // Cached so that the module binding gets one DynamicModel per component instance.
    this.model =
        dagger.internal.DoubleCheck.provider(
            DynamicModelFactory.create(
                repositoryManager, gson, application));
    // Written with its full package name because the simple name DynamicModelFactory is already
    // imported from the mvp.model package; this one takes the module and the model provider.
    this.modelBinding =
        dagger.internal.DoubleCheck.provider(
            com.telnemex.pptdaka.di.module.DynamicModelFactory.create(
                builder.module, model));
    this.viewBinding =
        dagger.internal.DoubleCheck.provider(DynamicViewFactory.create(builder.module));
    // Pass-through providers without caching: every get() goes back to the AppComponent.
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            DynamicPresenterFactory.create(
                modelBinding,
                viewBinding,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
  }

  @Override
  public void inject(DynamicFragment fragment) {
    injectFragment(fragment);
  }

  private DynamicFragment injectFragment(DynamicFragment instance) {
    // The first presenter.get() builds the model, bindings and presenter. Later fragments injected
    // through the same component receive that same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  public static final class Builder {
    private DynamicModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either value was never set, checking the module before
     * appComponent.
     */
    public DynamicFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(DynamicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicComponent(this);
    }

    public Builder setModule(DynamicModule module) {
      // A null argument throws NullPointerException here, so the null checks in build() only catch
      // setters that were skipped.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider asks the AppComponent for one object on every get(). It turns a null
   * result into a NullPointerException carrying the shown message.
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
