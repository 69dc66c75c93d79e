/*
 * Wires up the release-activities screen and hands its presenter to a ReleaseActivitiesActivity.
 * The builder must receive a ReleaseActivitiesModule and an AppComponent before build() creates
 * the component. Creating the component runs initialize, which links providers in dependency
 * order: AppComponent services go into the ReleaseActivitiesModel factory, and that model goes
 * through the module to become the UserInfoUpdateContract model. That model, the module's view
 * contract and the remaining AppComponent services then go into the presenter factory. inject sets
 * the resulting presenter on the activity through BaseActivity_MembersInjector.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.ReleaseActivitiesModelContractFactory;
import com.telnemex.pptdaka.di.module.ReleaseActivitiesModule;
import com.telnemex.pptdaka.di.module.ReleaseActivitiesViewFactory;
import com.telnemex.pptdaka.mvp.contract.UserInfoUpdateContract;
import com.telnemex.pptdaka.mvp.model.ReleaseActivitiesModel;
import com.telnemex.pptdaka.mvp.model.ReleaseActivitiesModelFactory;
import com.telnemex.pptdaka.mvp.presenter.ReleaseActivitiesPresenter;
import com.telnemex.pptdaka.mvp.presenter.ReleaseActivitiesPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.ReleaseActivitiesActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements ReleaseActivitiesComponent2. The private constructor means instances exist only
 * through builder().build().
 */
public final class ReleaseActivitiesComponent implements ReleaseActivitiesComponent2 {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck makes this a per-component single instance: the factory runs on the first get(),
   * and later calls return the stored model.
   */
  private Provider<ReleaseActivitiesModel> releaseActivitiesModelProvider;

  /**
   * UserInfoUpdateContract model, built by the module from the cached ReleaseActivitiesModel and
   * cached itself.
   */
  private Provider<UserInfoUpdateContract.Model> modelContractProvider;

  /**
   * UserInfoUpdateContract view, taken from the module with no other inputs.
   */
  private Provider<UserInfoUpdateContract.View2> viewContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter. Repeated inject calls on one component all receive this same object.
   */
  private Provider<ReleaseActivitiesPresenter> presenterProvider;

  private ReleaseActivitiesComponent(ReleaseActivitiesComponentBuilder builder) {
    initialize(builder);
  }

  public static ReleaseActivitiesComponentBuilder builder() {
    return new ReleaseActivitiesComponentBuilder();
  }

  /**
   * Each factory captures the provider fields at the moment create(...) is called, so every
   * provider must be assigned before the factory that uses it. For example, setting gsonProvider
   * below the model line would give the model factory a null Gson provider.
   */
  private void initialize(final ReleaseActivitiesComponentBuilder builder) {

    // These AppComponent providers have no caching of their own. Every get() goes back to the
    // AppComponent, which decides whether the service is shared.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.releaseActivitiesModelProvider =
        dagger.internal.DoubleCheck.provider(
            ReleaseActivitiesModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelContractProvider =
        dagger.internal.DoubleCheck.provider(
            ReleaseActivitiesModelContractFactory.create(
                builder.releaseActivitiesModule, releaseActivitiesModelProvider));
    // The view contract depends only on releaseActivitiesModule, so its place in this sequence is
    // fixed only by having to come before the presenter.
    this.viewContractProvider =
        dagger.internal.DoubleCheck.provider(ReleaseActivitiesViewFactory.create(builder.releaseActivitiesModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory takes six providers, and both contract providers must already be
    // assigned when this runs.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            ReleaseActivitiesPresenterFactory.create(
                modelContractProvider,
                viewContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ReleaseActivitiesActivity activity) {
    injectReleaseActivitiesActivity(activity);
  }

  /**
   * Returns the instance it was passed. The presenter comes from the cached provider, so two
   * activities injected by one component share it, while separate components give separate
   * presenters.
   */
  private ReleaseActivitiesActivity injectReleaseActivitiesActivity(
      ReleaseActivitiesActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Turns AppComponent.appManager() into a Provider. A null result raises NullPointerException
   * with the message below at the point of get().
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
   * Same structure for the image loader: get() forwards to provide(), which refuses null.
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
   * Feeds both the model and the presenter factories, and each of them queries the AppComponent
   * for the application separately.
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
   * Holds the module and the AppComponent until build(). Both start null and must be set through
   * their setters.
   */
  public static final class ReleaseActivitiesComponentBuilder {
    private ReleaseActivitiesModule releaseActivitiesModule;

    private AppComponent appComponent;

    private ReleaseActivitiesComponentBuilder() {
    }

    /**
     * The module is checked before the AppComponent, so if neither was set the
     * IllegalStateException names ReleaseActivitiesModule. The return type is the
     * ReleaseActivitiesComponent2 interface.
     */
    public ReleaseActivitiesComponent2 build() {
      if (releaseActivitiesModule == null) {
        throw new IllegalStateException(
            ReleaseActivitiesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ReleaseActivitiesComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, returns this for chaining, and
     * overwrites any module set earlier.
     */
    public ReleaseActivitiesComponentBuilder releaseActivitiesModule(
        ReleaseActivitiesModule releaseActivitiesModule) {
      this.releaseActivitiesModule = dagger.internal.Preconditions.checkNotNull(releaseActivitiesModule);
      return this;
    }

    public ReleaseActivitiesComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
