/*
 * Wires up the recommend-prize screen and gives its presenter to a RecommendPrizeActivity. A
 * builder takes a RecommendPrizeModule and an AppComponent, and build() checks that both are set.
 * The constructor then runs initialize, which chains providers: AppComponent services feed the
 * model factory, the model feeds the module's ShareContract model, and that model, the module's
 * view contract and further AppComponent services feed the presenter factory. inject then pulls
 * the presenter and sets it through BaseActivity_MembersInjector, so the component must be fully
 * built first.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.RecommendPrizeModelContractFactory;
import com.telnemex.pptdaka.di.module.RecommendPrizeModule;
import com.telnemex.pptdaka.di.module.RecommendPrizeViewFactory;
import com.telnemex.pptdaka.mvp.contract.ShareContract;
import com.telnemex.pptdaka.mvp.model.RecommendPrizeModel;
import com.telnemex.pptdaka.mvp.model.RecommendPrizeModelFactory;
import com.telnemex.pptdaka.mvp.presenter.RecommendPrizePresenter;
import com.telnemex.pptdaka.mvp.presenter.RecommendPrizePresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.RecommendPrizeActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements RecommendPrizeComponent2. It can only be obtained through builder(), because the
 * constructor is private and runs initialize at once.
 */
public final class RecommendPrizeComponent implements RecommendPrizeComponent2 {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the model is built on the first get() and that same instance is
   * reused afterwards.
   */
  private Provider<RecommendPrizeModel> recommendPrizeModelProvider;

  /**
   * Model side of ShareContract, produced by the module from the cached RecommendPrizeModel.
   */
  private Provider<ShareContract.Model> modelContractProvider;

  /**
   * View side of ShareContract. It comes from the module alone and needs no AppComponent service.
   */
  private Provider<ShareContract.View2> viewContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Also cached, so every inject on this component receives one shared presenter.
   */
  private Provider<RecommendPrizePresenter> presenterProvider;

  private RecommendPrizeComponent(RecommendPrizeComponentBuilder builder) {
    initialize(builder);
  }

  public static RecommendPrizeComponentBuilder builder() {
    return new RecommendPrizeComponentBuilder();
  }

  /**
   * The order of assignment matters. Each factory gets the provider fields as they stand when
   * create(...) runs, so a provider must be set before any factory that takes it. Assigning
   * repositoryManagerProvider after the model line would hand null to the model factory.
   */
  private void initialize(final RecommendPrizeComponentBuilder builder) {

    // The AppComponent-backed providers are not cached here. Each get() calls the AppComponent
    // method again, so whether these services are shared is up to the AppComponent.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.recommendPrizeModelProvider = dagger.internal.DoubleCheck.provider(RecommendPrizeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelContractProvider = dagger.internal.DoubleCheck.provider(RecommendPrizeModelContractFactory.create(builder.repositoryModule, recommendPrizeModelProvider));
    this.viewContractProvider = dagger.internal.DoubleCheck.provider(RecommendPrizeViewFactory.create(builder.repositoryModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter combines the cached model and view contracts with the application, the error
    // handler, the image loader and the app manager.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(RecommendPrizePresenterFactory.create(modelContractProvider, viewContractProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RecommendPrizeActivity activity) {
    injectRecommendPrizeActivity(activity);
  }

  /**
   * Example: injecting two activities from one component gives both the same presenter, because
   * presenterProvider is cached. Building a new component per activity gives each activity its own
   * presenter, model and contracts.
   */
  private RecommendPrizeActivity injectRecommendPrizeActivity(RecommendPrizeActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.appManager() to a Provider. If the AppComponent returns null, checkNotNull
   * throws NullPointerException with the message below rather than letting null reach the
   * presenter.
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
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the image loader: get() defers to provide(), which rejects a null result.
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
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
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
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the model factory and the presenter factory, and each asks the AppComponent for
   * the application on its own.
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
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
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
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with NullPointerException,
   * returns this for chaining, and replaces any earlier value when called again.
   */
  public static final class RecommendPrizeComponentBuilder {
    private RecommendPrizeModule repositoryModule;

    private AppComponent appComponent;

    private RecommendPrizeComponentBuilder() {
    }

    /**
     * Checks the module first, then the AppComponent, so with neither set the
     * IllegalStateException names RecommendPrizeModule. The result is typed as
     * RecommendPrizeComponent2.
     */
    public RecommendPrizeComponent2 build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(RecommendPrizeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RecommendPrizeComponent(this);
    }

    public RecommendPrizeComponentBuilder repositoryModule(RecommendPrizeModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public RecommendPrizeComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
