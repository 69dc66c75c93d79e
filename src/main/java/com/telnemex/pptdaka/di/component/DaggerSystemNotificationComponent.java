/*
 * Supplies SystemNotificationActivity with its presenter. The Builder must receive a
 * SystemNotificationModule and an AppComponent before build succeeds. initialize then wires
 * providers in dependency order: AppComponent services, the notification model, the contract model
 * and view, and finally the presenter that combines them. The model, contract pieces and presenter
 * are cached once per component, and the AppComponent-backed services are not. Nothing is
 * instantiated until inject requests the presenter.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.SystemNotificationModule;
import com.telnemex.pptdaka.di.module.SystemNotificationContractModule;
import com.telnemex.pptdaka.di.module.SystemNotificationContractViewModule;
import com.telnemex.pptdaka.mvp.contract.SystemNotificationContract;
import com.telnemex.pptdaka.mvp.model.SystemNotificationModel;
import com.telnemex.pptdaka.mvp.model.SystemNotificationModelFactory;
import com.telnemex.pptdaka.mvp.presenter.SystemNotificationPresenter;
import com.telnemex.pptdaka.mvp.presenter.SystemNotificationPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.find.SystemNotificationActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Suppresses unchecked-conversion warnings from assigning the raw nested Provider classes to typed
 * fields.
 */
@SuppressWarnings("unchecked")
public final class DaggerSystemNotificationComponent implements SystemNotificationComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached, so the contract model is always built on the same SystemNotificationModel within one
   * component.
   */
  private Provider<SystemNotificationModel> systemNotificationModelProvider;

  private Provider<SystemNotificationContract.Model> systemNotificationContractModelProvider;

  private Provider<SystemNotificationContract.View2> systemNotificationContractViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The only provider read outside initialize; inject obtains the activity's presenter from it.
   */
  private Provider<SystemNotificationPresenter> systemNotificationPresenterProvider;

  /**
   * Only reachable from Builder.build after its null checks, so both builder fields are set when
   * initialize reads them.
   */
  private DaggerSystemNotificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must come after those of the providers it passes along, because the create
   * calls keep the field values current at that moment; reordering would hand a null provider to a
   * factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck makes this provider call the model factory once and then return the stored
    // SystemNotificationModel on every later get().
    this.systemNotificationModelProvider =
        dagger.internal.DoubleCheck.provider(
            SystemNotificationModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Both the contract model and the contract view read builder.systemNotificationModule.
    this.systemNotificationContractModelProvider =
        dagger.internal.DoubleCheck.provider(
            SystemNotificationContractModule.create(
                builder.systemNotificationModule, systemNotificationModelProvider));

    this.systemNotificationContractViewProvider =
        dagger.internal.DoubleCheck.provider(
            SystemNotificationContractViewModule.create(builder.systemNotificationModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Cached like the model, so the first presenter produced here is the one every later inject
    // receives; the factory gets providers and resolves them only when asked.
    this.systemNotificationPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            SystemNotificationPresenterFactory.create(
                systemNotificationContractModelProvider,
                systemNotificationContractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SystemNotificationActivity systemNotificationActivity) {
    injectSystemNotificationActivity(systemNotificationActivity);
  }

  /**
   * The returned instance is not used by inject. Injecting a second SystemNotificationActivity
   * with the same component assigns it the same presenter object as the first.
   */
  private SystemNotificationActivity injectSystemNotificationActivity(
      SystemNotificationActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(
        instance, systemNotificationPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SystemNotificationModule systemNotificationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports the first missing input as IllegalStateException with the class's canonical name
     * plus " must be set"; with both missing, the module is the one named.
     */
    public SystemNotificationComponent build() {
      if (systemNotificationModule == null) {
        throw new IllegalStateException(SystemNotificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSystemNotificationComponent(this);
    }

    /**
     * This is the instance initialize passes to the contract model and view steps.
     */
    public Builder systemNotificationModule(SystemNotificationModule systemNotificationModule) {
      this.systemNotificationModule = dagger.internal.Preconditions.checkNotNull(systemNotificationModule);
      return this;
    }

    /**
     * Null is refused with a NullPointerException; otherwise this AppComponent becomes the source
     * for all six shared-service providers.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns an AppComponent accessor into a Provider; the lookup happens in get(), not at
   * construction.
   */
  private static class RepositoryManagerProvider implements Provider {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null, this throws NullPointerException with the message
      // instead of passing null on.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uncached, so every request calls appComponent.rxErrorHandler() again.
   */
  private static class RxErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as the classes above; holds only the AppComponent reference.
   */
  private static class AppManagerProvider implements Provider {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
