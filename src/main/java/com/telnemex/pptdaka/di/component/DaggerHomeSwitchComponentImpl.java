/*
 * Wires a HomeSwitchPresenter and assigns it to a HomeSwitchFragment. Its Builder takes a
 * HomeSwitchModule, which binds the ConfigureContract model and view, and an AppComponent, which
 * supplies the shared services; build checks that both are set before constructing. initialize
 * links AppComponent adapters into HomeSwitchModel_Factory, the module's model and view factories,
 * and HomeSwitchPresenterFactory. inject takes one presenter from that chain and stores it through
 * BaseFragment_MembersInjector. The presenter provider is DoubleCheck-wrapped, so later injections
 * from this component reuse the same presenter.
 */
package com.telnemex.pptdaka.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Application;

import com.telnemex.pptdaka.di.module.HomeSwitchModule;
import com.telnemex.pptdaka.di.module.HomeSwitchModule_HomeSwitchModelFactory;
import com.telnemex.pptdaka.di.module.HomeSwitchModule_HomeSwitchViewFactory;
import com.telnemex.pptdaka.mvp.model.HomeSwitchModel;
import com.telnemex.pptdaka.mvp.model.HomeSwitchModel_Factory;
import com.telnemex.pptdaka.mvp.presenter.HomeSwitchPresenter;
import com.telnemex.pptdaka.mvp.presenter.HomeSwitchPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.HomeSwitchFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeSwitchComponentImpl implements HomeSwitchFragmentComponent {
  /**
   * Supplied by an uncached adapter; within this component only the HomeSwitchModel factory uses
   * it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Also used only by the model factory; the presenter factory does not receive it.
   */
  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * One HomeSwitchModel per component, created on its first get() and reused after that.
   */
  private Provider<HomeSwitchModel> homeSwitchModelProvider;

  /**
   * The model as the presenter sees it, typed as ConfigureContract.ConfigureModel;
   * HomeSwitchModule builds it from the provider above.
   */
  private Provider<com.telnemex.pptdaka.mvp.contract.ConfigureContract.ConfigureModel> homeSwitchPresenterModelProvider;

  private Provider<com.telnemex.pptdaka.mvp.contract.ConfigureContract.ConfigureView> homeSwitchViewProvider;

  /**
   * This adapter and the two after it feed only the presenter factory, not the model.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<HomeSwitchPresenter> homeSwitchPresenterProvider;

  private DaggerHomeSwitchComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Every right-hand side uses fields already assigned above it;
   * the factories receive provider objects rather than values, so moving a consumer above its
   * dependency would give it null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Needs repositoryManagerProvider, gsonProvider and applicationProvider to be set, which the
    // three statements before it do.
    this.homeSwitchModelProvider = DoubleCheck.provider(HomeSwitchModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.homeSwitchPresenterModelProvider = DoubleCheck.provider(HomeSwitchModule_HomeSwitchModelFactory.create(builder.homeSwitchModule, homeSwitchModelProvider));

    // Needs only the module; the view factory takes no other provider.
    this.homeSwitchViewProvider = DoubleCheck.provider(HomeSwitchModule_HomeSwitchViewFactory.create(builder.homeSwitchModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The six arguments must stay in HomeSwitchPresenterFactory.create's parameter order, and
    // each must already be assigned above.
    this.homeSwitchPresenterProvider = DoubleCheck.provider(HomeSwitchPresenterFactory.create(homeSwitchPresenterModelProvider, homeSwitchViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

  }

  @Override
  public void inject(HomeSwitchFragment homeSwitchFragment) {
    injectHomeSwitchFragment(homeSwitchFragment);
  }

  /**
   * Sets the fragment's mPresenter. For example, injecting fragment A and then fragment B with one
   * component gives both the same HomeSwitchPresenter, because the DoubleCheck provider returns
   * its cached instance on the second get().
   */
  private HomeSwitchFragment injectHomeSwitchFragment(HomeSwitchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homeSwitchPresenterProvider.get());
    return instance;
  }

  /**
   * Both fields start null; the setters can be called in either order, but both are required
   * before build.
   */
  public static final class Builder {
    private HomeSwitchModule homeSwitchModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module is reported first. With only the module set, the message is
     * "com.jess.arms.di.component.AppComponent must be set".
     */
    public HomeSwitchFragmentComponent build() {
      if (homeSwitchModule == null) {
        throw new IllegalStateException(HomeSwitchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeSwitchComponentImpl(this);
    }

    /**
     * Null is rejected at once with a NullPointerException; a second call replaces the module.
     */
    public Builder homeSwitchModule(HomeSwitchModule homeSwitchModule) {
      this.homeSwitchModule = Preconditions.checkNotNull(homeSwitchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls AppComponent.repositoryManager() again, with no caching, and a null result
   * throws a NullPointerException with the message below. The five adapter classes that follow do
   * the same for gson(), application(), rxErrorHandler(), imageLoader() and appManager().
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter factory; this component creates one instance of this adapter, in
   * initialize.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
