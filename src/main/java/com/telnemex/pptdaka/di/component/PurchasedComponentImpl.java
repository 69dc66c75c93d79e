/*
 * Builds the object graph for PurchasedFragment. It takes a PurchasedModule and an AppComponent
 * through its Builder, wires them into Provider fields in the constructor, and sets the fragment's
 * presenter in inject. Application-wide services come from the AppComponent on every request. The
 * PurchasedModel, the PptStoreContract model and view, and the PurchasedPresenter are cached with
 * DoubleCheck, so each exists at most once per component.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.PurchasedModule;
import com.telnemex.pptdaka.mvp.contract.PptStoreContract;
import com.telnemex.pptdaka.mvp.model.PurchasedModel;
import com.telnemex.pptdaka.mvp.presenter.PurchasedPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.study.PurchasedFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Both Builder inputs must be set before build, and inject only works on an instance that build
 * returned, since the constructor is private.
 */
public final class PurchasedComponentImpl implements PurchasedFragmentComponent {
  private Provider<IRepositoryManager> repositoryManager;
  private Provider<Gson> gson;
  private Provider<Application> application;
  /**
   * One cached PurchasedModel, which contractModel reuses rather than making its own.
   */
  private Provider<PurchasedModel> purchasedModel;
  private Provider<PptStoreContract.Model> contractModel;
  private Provider<PptStoreContract.View2> contractView;
  private Provider<RxErrorHandler> rxErrorHandler;
  private Provider<ImageLoader> imageLoader;
  private Provider<AppManager> appManager;
  private Provider<PurchasedPresenter> purchasedPresenter;

  private PurchasedComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order: factories capture the provider references passed to them,
   * so assigning a provider after a factory that uses it would leave that factory holding null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager =
        new RepositoryManagerProvider(builder.appComponent);

    this.gson =
        new GsonProvider(builder.appComponent);

    this.application =
        new ApplicationProvider(builder.appComponent);

    // Nothing is fetched from the AppComponent here. The three providers are read only when this
    // cached model is first requested.
    this.purchasedModel =
        DoubleCheck.provider(com.telnemex.pptdaka.mvp.model.PurchasedModelFactory.create(repositoryManager, gson, application));

    this.contractModel =
        DoubleCheck.provider(
            com.telnemex.pptdaka.di.module.PurchasedModule_ProvideModelFactory.create(
                builder.module, purchasedModel));

    // The view provider depends on the module alone.
    this.contractView =
        DoubleCheck.provider(
            com.telnemex.pptdaka.di.module.PurchasedModule_ProvideViewFactory.create(
                builder.module));

    this.rxErrorHandler =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoader =
        new ImageLoaderProvider(builder.appComponent);

    this.appManager =
        new AppManagerProvider(builder.appComponent);

    // Needs contractModel and contractView already assigned. Its first get() creates the whole
    // model chain, and later gets reuse the cached presenter.
    this.purchasedPresenter =
        DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.PurchasedPresenterFactory.create(
                contractModel, contractView, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(PurchasedFragment purchasedFragment) {
    injectPurchasedFragment(purchasedFragment);
  }

  /**
   * Gets the cached presenter, so repeated injects with one component give the same
   * PurchasedPresenter.
   */
  private PurchasedFragment injectPurchasedFragment(PurchasedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, purchasedPresenter.get());
    return instance;
  }

  public static final class Builder {
    private PurchasedModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when a required input is unset, checking the module before the
     * AppComponent.
     */
    public PurchasedFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(PurchasedModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new PurchasedComponentImpl(this);
    }

    public Builder module(PurchasedModule module) {
      // A null argument is rejected here with NullPointerException, so build's checks only catch
      // inputs that were never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to the AppComponent's gson() on every get() and keeps nothing. The sibling adapters
   * do the same for their own accessors.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return getGson();
    }

    public Gson getGson() {
      // A null from the AppComponent becomes a NullPointerException with this message rather than
      // a null dependency.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return getAppManager();
    }

    public AppManager getAppManager() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return getRxErrorHandler();
    }

    public RxErrorHandler getRxErrorHandler() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return getImageLoader();
    }

    public ImageLoader getImageLoader() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return getApplication();
    }

    public Application getApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return getRepositoryManager();
    }

    public IRepositoryManager getRepositoryManager() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
