/*
 * Wires the dependencies of RechargeActivity from a RechargeModule and an AppComponent. The
 * Builder checks both are present, initialize links them into Provider fields, and inject gives
 * the activity a presenter. AppComponent services are fetched anew on each get(). The model,
 * MineContract model and view, and RechargePresenter are held in DoubleCheck, so each is built at
 * most once per component.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.RechargeModule;
import com.telnemex.pptdaka.mvp.contract.MineContract;
import com.telnemex.pptdaka.mvp.model.RechargeModel;
import com.telnemex.pptdaka.mvp.presenter.RechargePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.RechargeActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements RechargeComponent, the type build returns, so callers see only inject.
 */
public final class RechargeComponentImpl implements RechargeComponent {
  private Provider<IRepositoryManager> repositoryManager;
  private Provider<Gson> gson;
  private Provider<Application> application;
  /**
   * One cached RechargeModel, reused through contractModel.
   */
  private Provider<RechargeModel> rechargeModel;
  private Provider<MineContract.Model> contractModel;
  private Provider<MineContract.View2> contractView;
  private Provider<RxErrorHandler> rxErrorHandler;
  private Provider<ImageLoader> imageLoader;
  private Provider<AppManager> appManager;
  private Provider<RechargePresenter> rechargePresenter;

  private RechargeComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: factories keep the provider references passed in, so a provider
   * assigned after its consumer would leave that consumer with null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager =
        new RepositoryManagerProvider(builder.appComponent);

    this.gson =
        new GsonProvider(builder.appComponent);

    this.application =
        new ApplicationProvider(builder.appComponent);

    // Lazy: the repository manager, Gson and Application are requested only when the model is
    // first built.
    this.rechargeModel =
        DoubleCheck.provider(com.telnemex.pptdaka.mvp.model.RechargeModelFactory.create(repositoryManager, gson, application));

    this.contractModel =
        DoubleCheck.provider(
            com.telnemex.pptdaka.di.module.RechargeModule_ProvideModelFactory.create(
                builder.module, rechargeModel));

    // The view factory takes only the module; no AppComponent service feeds the view.
    this.contractView =
        DoubleCheck.provider(
            com.telnemex.pptdaka.di.module.RechargeViewFactory.create(
                builder.module));

    this.rxErrorHandler =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoader =
        new ImageLoaderProvider(builder.appComponent);

    this.appManager =
        new AppManagerProvider(builder.appComponent);

    // Its first get() pulls contractModel, then rechargeModel and three AppComponent services,
    // plus contractView, and then caches the result.
    this.rechargePresenter =
        DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.RechargePresenterFactory.create(contractModel, contractView, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(RechargeActivity rechargeActivity) {
    injectRechargeActivity(rechargeActivity);
  }

  /**
   * Uses the cached presenter, so one component injects the same RechargePresenter into every
   * activity it serves.
   */
  private RechargeActivity injectRechargeActivity(RechargeActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, rechargePresenter.get());
    return instance;
  }

  public static final class Builder {
    private RechargeModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever required input is missing, checking the module
     * first.
     */
    public RechargeComponent build() {
      if (module == null) {
        throw new IllegalStateException(RechargeModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new RechargeComponentImpl(this);
    }

    public Builder module(RechargeModule module) {
      // Rejects null immediately with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls the AppComponent's gson() on each get() without caching. The following adapters do the
   * same for their own services.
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
      // A null from the AppComponent fails here with this message instead of reaching the model.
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
