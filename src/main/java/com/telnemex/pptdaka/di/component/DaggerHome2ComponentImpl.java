/*
 * Builds the objects a Home2Fragment needs and puts a Home2Presenter into it, taking shared
 * services from an AppComponent and the HomeContract model and view from a Home2Module.
 * Builder.build checks that both inputs are set and hands them to the private constructor. Its
 * initialize call links adapter providers over AppComponent into factories for the model, the
 * module's contract model and view, and finally the presenter. Calling inject asks the presenter
 * provider for an instance and stores it in the fragment through BaseFragment_MembersInjector.
 * Each DoubleCheck-wrapped provider creates its object on the first get() and returns that same
 * object afterwards, once per component instance.
 */
package com.telnemex.pptdaka.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Application;

import com.telnemex.pptdaka.di.module.Home2Module;
import com.telnemex.pptdaka.di.module.Home2Module_Home2ModelFactory;
import com.telnemex.pptdaka.di.module.Home2Module_Home2ViewFactory;
import com.telnemex.pptdaka.mvp.model.Home2Model;
import com.telnemex.pptdaka.mvp.model.Home2Model_Factory;
import com.telnemex.pptdaka.mvp.presenter.Home2Presenter;
import com.telnemex.pptdaka.mvp.presenter.Home2PresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.Home2Fragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHome2ComponentImpl implements Home2FragmentComponent {
  /**
   * Like the gson, application, error-handler, image-loader and app-manager fields below, this
   * holds a plain adapter with no caching, so each get() asks AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Held behind DoubleCheck, so every consumer in this component shares one Home2Model, built on
   * the first get().
   */
  private Provider<Home2Model> home2ModelProvider;

  /**
   * Supplies the presenter's model under the HomeContract.HomeModel2 type; Home2Module produces it
   * and is given the Home2Model provider above.
   */
  private Provider<com.telnemex.pptdaka.mvp.contract.HomeContract.HomeModel2> home2PresenterModelProvider;

  private Provider<com.telnemex.pptdaka.mvp.contract.HomeContract.HomeView> home2ViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The top of the graph: inject reads only this field, and every other provider is reached
   * through it.
   */
  private Provider<Home2Presenter> home2PresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already ensured both builder
   * fields are non-null before initialize reads them.
   */
  private DaggerHome2ComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapter constructors only store the AppComponent, and the DoubleCheck wrappers put off
   * creation until their first get(), so no model, view or presenter exists yet when this returns.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The three adapter fields must be assigned before this line because their current values are
    // passed in; moving it higher would hand the factory null providers.
    this.home2ModelProvider = DoubleCheck.provider(Home2Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Reads builder.home2Module, which build has already checked is non-null; the same module
    // instance also backs the view provider in the next statement.
    this.home2PresenterModelProvider = DoubleCheck.provider(Home2Module_Home2ModelFactory.create(builder.home2Module, home2ModelProvider));

    this.home2ViewProvider = DoubleCheck.provider(Home2Module_Home2ViewFactory.create(builder.home2Module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The six arguments must follow Home2PresenterFactory.create's parameter order, and every one
    // must already be set above.
    this.home2PresenterProvider = DoubleCheck.provider(Home2PresenterFactory.create(home2PresenterModelProvider, home2ViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

  }

  /**
   * Fills the fragment's mPresenter; the component keeps no reference to the fragment.
   */
  @Override
  public void inject(Home2Fragment homeFragment) {
    injectHome2Fragment(homeFragment);
  }

  /**
   * The presenter provider is DoubleCheck-wrapped, so injecting a second Home2Fragment with the
   * same component gives it the same Home2Presenter instance as the first; a new component is
   * needed for a fresh one. inject ignores the returned instance.
   */
  private Home2Fragment injectHome2Fragment(Home2Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, home2PresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs in any order; each setter rejects null at once with a
   * NullPointerException, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private Home2Module home2Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so when both are missing the message names the
     * module, for example "com.telnemex.pptdaka.di.module.Home2Module must be set", built from
     * getCanonicalName.
     */
    public Home2FragmentComponent build() {
      if (home2Module == null) {
        throw new IllegalStateException(Home2Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHome2ComponentImpl(this);
    }

    public Builder home2Module(Home2Module home2Module) {
      this.home2Module = Preconditions.checkNotNull(home2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached adapter: each get() calls AppComponent.repositoryManager() again and turns a null
   * result into a NullPointerException with the message below, so null never reaches the model.
   * The five provider classes after it follow the same pattern for their own AppComponent methods.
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
