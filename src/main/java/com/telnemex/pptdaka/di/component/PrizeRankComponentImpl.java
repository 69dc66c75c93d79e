/*
 * Builds the object graph for PrizeRankFragment. A Builder collects a PrizeRankModule and an
 * AppComponent, and the constructor turns them into a chain of Provider fields. inject then gives
 * the fragment a presenter drawn from that chain. Shared services are read from the AppComponent
 * on each request, while the model, contract model, contract view and presenter are wrapped in
 * DoubleCheck, so each is created at most once per component instance.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.PrizeRankModule;
import com.telnemex.pptdaka.mvp.contract.RecommendContract;
import com.telnemex.pptdaka.mvp.model.PrizeRankModel;
import com.telnemex.pptdaka.mvp.presenter.PrizeRankPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.PrizeRankFragment;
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
 * The fields are assigned once in initialize and only read afterwards, so one component instance
 * keeps its cached model and presenter for as long as it lives.
 */
public final class PrizeRankComponentImpl implements PrizeRankFragmentComponent {
  private Provider<IRepositoryManager> repositoryManager;
  private Provider<Gson> gson;
  private Provider<Application> application;
  /**
   * Cached, and the contract model below wraps this provider, so both resolve to one
   * PrizeRankModel per component.
   */
  private Provider<PrizeRankModel> prizeRankModel;
  private Provider<RecommendContract.Model> contractModel;
  private Provider<RecommendContract.View2> contractView;
  private Provider<RxErrorHandler> rxErrorHandler;
  private Provider<ImageLoader> imageLoader;
  private Provider<AppManager> appManager;
  /**
   * Top of the graph: the first get() builds the presenter from the six providers above, and later
   * calls return that same object.
   */
  private Provider<PrizeRankPresenter> prizeRankPresenter;

  private PrizeRankComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the Provider fields as they stand at the call, so a
   * provider must be assigned before any factory that takes it, or the factory would hold null and
   * fail on its first get().
   */
  private void initialize(final Builder builder) {

    this.repositoryManager =
        new RepositoryManagerProvider(builder.appComponent);

    this.gson =
        new GsonProvider(builder.appComponent);

    this.application =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck keeps the first result, so the repository manager, Gson and Application are
    // fetched only when the model is first built.
    this.prizeRankModel =
        DoubleCheck.provider(com.telnemex.pptdaka.mvp.model.PrizeRankModelFactory.create(repositoryManager, gson, application));

    this.contractModel =
        DoubleCheck.provider(
            com.telnemex.pptdaka.di.module.PrizeRankModule_ProvideModelFactory.create(
                builder.module, prizeRankModel));

    // Takes only the module, so the view comes from whatever the module supplies, not from the
    // AppComponent.
    this.contractView =
        DoubleCheck.provider(
            com.telnemex.pptdaka.di.module.PrizeRankModule_ProvideViewFactory.create(
                builder.module));

    this.rxErrorHandler =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoader =
        new ImageLoaderProvider(builder.appComponent);

    this.appManager =
        new AppManagerProvider(builder.appComponent);

    // Example: the first get() pulls contractModel, which pulls prizeRankModel, which reads three
    // AppComponent providers, and contractView, which asks the module.
    this.prizeRankPresenter =
        DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.PrizeRankPresenterFactory.create(contractModel, contractView, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(PrizeRankFragment prizeRankFragment) {
    injectPrizeRankFragment(prizeRankFragment);
  }

  /**
   * The presenter comes from the cached provider, so two fragments injected by one component share
   * one presenter.
   */
  private PrizeRankFragment injectPrizeRankFragment(PrizeRankFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, prizeRankPresenter.get());
    return instance;
  }

  public static final class Builder {
    private PrizeRankModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing type, and the module is checked first, so
     * with both unset the message names PrizeRankModule.
     */
    public PrizeRankFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(PrizeRankModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new PrizeRankComponentImpl(this);
    }

    public Builder module(PrizeRankModule module) {
      // checkNotNull rejects null with a NullPointerException, so a null never reaches build's
      // unset checks.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to Provider without caching, so each get() asks the
   * AppComponent again. The other adapters below follow the same pattern.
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
      // Throws NullPointerException with this message if the AppComponent returns null, instead of
      // passing null on to the model.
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
