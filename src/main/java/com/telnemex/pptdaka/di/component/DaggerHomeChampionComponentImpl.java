/*
 * Assembles the dependencies a HomeChampionFragment needs and puts a HomeChampionPresenter into
 * it. It needs two inputs: an AppComponent for app-wide services and a HomeChampionModule for the
 * ClassroomContract model and view. Builder.build checks both, and the private constructor wires
 * them together in initialize. The wiring runs from AppComponent adapters through
 * HomeChampionModel_Factory and the module's factories to HomeChampionPresenterFactory. inject
 * pulls one presenter out of that chain and assigns it through BaseFragment_MembersInjector.
 * Providers wrapped by DoubleCheck build their object on the first request and then return that
 * same object for the life of this component.
 */
package com.telnemex.pptdaka.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Application;

import com.telnemex.pptdaka.di.module.HomeChampionModule;
import com.telnemex.pptdaka.di.module.HomeChampionModule_HomeChampionModelFactory;
import com.telnemex.pptdaka.di.module.HomeChampionModule_HomeChampionViewFactory;
import com.telnemex.pptdaka.mvp.model.HomeChampionModel;
import com.telnemex.pptdaka.mvp.model.HomeChampionModel_Factory;
import com.telnemex.pptdaka.mvp.presenter.HomeChampionPresenter;
import com.telnemex.pptdaka.mvp.presenter.HomeChampionPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.HomeChampionFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeChampionComponentImpl implements HomeChampionFragmentComponent {
  /**
   * One of six adapters over AppComponent set up in initialize; these keep no instance of their
   * own and query AppComponent again on each get().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Shared by two consumers: both the HomeChampionModel factory and the presenter factory receive
   * this provider.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached by DoubleCheck; within this component only the module's model factory uses it.
   */
  private Provider<HomeChampionModel> homeChampionModelProvider;

  /**
   * The model the presenter sees, typed as ClassroomContract.ClassroomModel; the module's factory
   * derives it from the HomeChampionModel provider it is given.
   */
  private Provider<com.telnemex.pptdaka.mvp.contract.ClassroomContract.ClassroomModel> homeChampionPresenterModelProvider;

  /**
   * View binding from the module's view factory; it needs only the module and no AppComponent
   * service.
   */
  private Provider<com.telnemex.pptdaka.mvp.contract.ClassroomContract.ClassroomView> homeChampionViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The only field read after construction; inject calls get() on it.
   */
  private Provider<HomeChampionPresenter> homeChampionPresenterProvider;

  private DaggerHomeChampionComponentImpl(Builder builder) {

    initialize(builder);

  }

  /**
   * Entry point: the Builder constructor is private, so this is the only way to obtain a Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once, from the constructor. Statement order matters because each factory captures the
   * provider objects held in the fields when it is created, so a dependency must be assigned
   * before anything that uses it.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // An example of the ordering rule: if this line ran before the three adapter assignments
    // above, the factory would receive null for all three.
    this.homeChampionModelProvider = DoubleCheck.provider(HomeChampionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.homeChampionPresenterModelProvider = DoubleCheck.provider(HomeChampionModule_HomeChampionModelFactory.create(builder.homeChampionModule, homeChampionModelProvider));

    // Uses the same checked homeChampionModule as the model factory above.
    this.homeChampionViewProvider = DoubleCheck.provider(HomeChampionModule_HomeChampionViewFactory.create(builder.homeChampionModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // These six arguments follow HomeChampionPresenterFactory.create's parameter order; each
    // field must already be set above.
    this.homeChampionPresenterProvider = DoubleCheck.provider(HomeChampionPresenterFactory.create(homeChampionPresenterModelProvider, homeChampionViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

  }

  @Override
  public void inject(HomeChampionFragment homeChampionFragment) {
    injectHomeChampionFragment(homeChampionFragment);
  }

  /**
   * The first call requests the presenter from its DoubleCheck provider, which draws on the model,
   * view and service providers. Later calls on the same component return the cached presenter, so
   * two fragments injected by one component share it.
   */
  private HomeChampionFragment injectHomeChampionFragment(HomeChampionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homeChampionPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeChampionModule homeChampionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A field can be null here only if its setter was never called, because both setters refuse
     * null. The module is checked first, so when neither is set the message names
     * HomeChampionModule.
     */
    public HomeChampionFragmentComponent build() {
      if (homeChampionModule == null) {
        throw new IllegalStateException(HomeChampionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeChampionComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException at once for null, so a bad argument
     * fails here rather than at build.
     */
    public Builder homeChampionModule(HomeChampionModule homeChampionModule) {
      this.homeChampionModule = Preconditions.checkNotNull(homeChampionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter whose get() calls AppComponent.repositoryManager() each time and throws a
   * NullPointerException with the stated message if that returns null. The gson, application,
   * error-handler, image-loader and app-manager classes below do the same for their own
   * AppComponent methods.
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
   * Feeds only the presenter factory; like the other adapters, it calls appManager() only when a
   * consumer's get() runs.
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
