/*
 * Supplies a HomeFragment with its HomePresenter by building a chain of providers from two
 * sources. One is AppComponent, for services such as the repository manager, Gson, Application,
 * RxErrorHandler, ImageLoader and AppManager. The other is HomeModule, which binds the
 * PptHomeContract model and view. Callers go through builder(), then homeModule and appComponent,
 * then build, then inject, and build refuses to go on unless both inputs were given. initialize
 * only connects providers; the first inject requests the presenter, whose factory draws on the
 * model, view and service providers. DoubleCheck caching keeps a single instance of each wrapped
 * object per component.
 */
package com.telnemex.pptdaka.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Application;

import com.telnemex.pptdaka.di.module.HomeModule;
import com.telnemex.pptdaka.di.module.HomeModule_HomeModelFactory;
import com.telnemex.pptdaka.di.module.HomeModule_HomeViewFactory;
import com.telnemex.pptdaka.mvp.model.HomeModel;
import com.telnemex.pptdaka.mvp.model.HomeModel_Factory;
import com.telnemex.pptdaka.mvp.presenter.HomePresenter;
import com.telnemex.pptdaka.mvp.presenter.HomePresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.HomeFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeComponentImpl implements HomeFragmentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped, so the HomeModel built from the three adapters is shared across this
   * component.
   */
  private Provider<HomeModel> homeModelProvider;

  /**
   * What the presenter receives as its model, typed as PptHomeContract.PptHomeModel and produced
   * by HomeModule from the HomeModel provider.
   */
  private Provider<com.telnemex.pptdaka.mvp.contract.PptHomeContract.PptHomeModel> homePresenterModelProvider;

  /**
   * Produced from HomeModule alone and cached the same way as the model.
   */
  private Provider<com.telnemex.pptdaka.mvp.contract.PptHomeContract.PptHomeView> homeViewProvider;

  /**
   * Adapter fields like this one pass straight through to the presenter factory without caching.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Reached only from Builder.build after both checks pass, so initialize never sees a null module
   * or AppComponent.
   */
  private DaggerHomeComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in this order: adapters, then HomeModel, then the module's model and view, then
   * the presenter. Each step uses fields assigned by earlier ones.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Reads builder.homeModule directly; it is non-null because build checked it.
    this.homePresenterModelProvider = DoubleCheck.provider(HomeModule_HomeModelFactory.create(builder.homeModule, homeModelProvider));

    this.homeViewProvider = DoubleCheck.provider(HomeModule_HomeViewFactory.create(builder.homeModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The six providers follow HomePresenterFactory.create's parameter order and must all be
    // assigned above this line.
    this.homePresenterProvider = DoubleCheck.provider(HomePresenterFactory.create(homePresenterModelProvider, homeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

  }

  /**
   * Delegates to the private helper, which sets the fragment's presenter.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * On a fresh component, this get() is the first request and creates the presenter. Any later
   * inject on the same component receives the identical HomePresenter.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks homeModule, then appComponent. For example, builder().homeModule(m).build() passes
     * the first check and throws IllegalStateException with
     * "com.jess.arms.di.component.AppComponent must be set".
     */
    public HomeFragmentComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponentImpl(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * Passing null throws a NullPointerException at once; calling this again overwrites the
     * earlier AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds only the AppComponent reference and calls repositoryManager() on every get(); a null
   * result becomes a NullPointerException with the message shown. The five adapter classes below
   * work the same way.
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

  /**
   * Used by both the HomeModel factory and the presenter factory; each get() returns whatever
   * AppComponent.application() gives at that moment.
   */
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
