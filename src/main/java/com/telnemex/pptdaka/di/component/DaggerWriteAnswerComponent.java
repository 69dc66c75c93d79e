/*
 * Builds the object graph for the write-answer screen and hands the resulting presenter to
 * WriteAnswerActivity. An app-wide AppComponent supplies shared services, and WriteAnswerModule
 * supplies the screen's view and upload helper. The builder collects both inputs, the constructor
 * runs initialize to link every provider in dependency order, and inject later pulls the
 * presenter. Model, view, helper and presenter are each wrapped in DoubleCheck, so each is created
 * at most once per component instance and then reused.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.WriteAnswerModule;
import com.telnemex.pptdaka.di.module.WriteAnswerModule_ProvideHelperFactory;
import com.telnemex.pptdaka.di.module.WriteAnswerModule_ProvideUiViewFactory;
import com.telnemex.pptdaka.mvp.contract.OSSUploadContract;
import com.telnemex.pptdaka.mvp.model.WriteAnswerModel;
import com.telnemex.pptdaka.mvp.model.WriteAnswerModelFactory;
import com.telnemex.pptdaka.mvp.presenter.WriteAnswerPresenter;
import com.telnemex.pptdaka.mvp.presenter.WriteAnswerPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.WriteAnswerActivity;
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
 * Wires the write-answer presenter and its dependencies into {@link WriteAnswerActivity}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWriteAnswerComponent implements WriteAnswerComponent {
  // Cached single model per component; together with the module, it is the input the helper
  // provider is built from.
  private Provider<WriteAnswerModel> writeAnswerModelProvider;

  // Shared by the model factory and the presenter factory, so both receive whatever Application
  // the app component returns.
  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<OSSUploadContract.View2> uiViewProvider;

  // Upload helper produced by the module from the cached model, so it depends on
  // writeAnswerModelProvider being set first.
  private Provider<OSSUploadContract.Model> helperProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  // The only provider that inject reads; every other field exists to feed this one.
  private Provider<WriteAnswerPresenter> writeAnswerPresenterProvider;

  private DaggerWriteAnswerComponent(Builder builder) {
    // Wiring happens inside the constructor, so the component is fully linked before the builder
    // returns it.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: each factory captures the provider fields at create time. The repository,
  // Gson and Application adapters must exist before the model, the model before the helper, and
  // all six inputs before the presenter; reordering would hand a still-null field to a factory.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck.provider caches the first result, so the first get() builds the model and every
    // later get() on this component returns that same object.
    this.writeAnswerModelProvider = DoubleCheck.provider(WriteAnswerModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.uiViewProvider = DoubleCheck.provider(WriteAnswerModule_ProvideUiViewFactory.create(builder.module));
    this.helperProvider = DoubleCheck.provider(WriteAnswerModule_ProvideHelperFactory.create(builder.module, writeAnswerModelProvider));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Presenter inputs go in this order: helper, view, error handler, Application, image loader,
    // app manager.
    this.writeAnswerPresenterProvider = DoubleCheck.provider(WriteAnswerPresenterFactory.create(helperProvider, uiViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(WriteAnswerActivity activity) {
    // Because the presenter provider is DoubleCheck-wrapped, injecting two activities with the
    // same component instance gives both the same presenter.
    injectWriteAnswerActivity(activity);
  }

  private WriteAnswerActivity injectWriteAnswerActivity(WriteAnswerActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, writeAnswerPresenterProvider.get());
    return instance;
  }

  // Collects the two required inputs; both setters reject null at once, and build refuses to
  // proceed if either was never set.
  public static final class Builder {
    private WriteAnswerModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public WriteAnswerComponent build() {
      if (module == null) {
        // Example: builder().appComponent(c).build() without writeAnswerModule fails here with an
        // IllegalStateException naming WriteAnswerModule.
        throw new IllegalStateException(WriteAnswerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the builder's fields straight away, so changing the builder after build
      // does not affect the component already returned.
      return new DaggerWriteAnswerComponent(this);
    }

    public Builder writeAnswerModule(WriteAnswerModule module) {
      // Preconditions.checkNotNull throws NullPointerException on a null module, so the failure
      // appears at the setter rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Adapts one AppComponent accessor to a Provider. Nothing is cached here: each get() asks the
  // app component again and throws NullPointerException if it returns null.
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter for Application; it feeds both the model and the presenter factories.
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter for the RxErrorHandler, which is passed to the presenter factory only.
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
