/*
 * Builds the presenter for TeacherHomePageActivity from a TeacherHomePageModule and an
 * AppComponent, both required before build. The teacher home page model, its TeacherInfoContract
 * model and view, and the presenter are cached so each exists once per component. The presenter
 * also receives AppComponent services through adapters that look them up on each request. inject
 * places the presenter into the activity through the base activity's members injector.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.TeacherHomePageContractModule;
import com.telnemex.pptdaka.di.module.TeacherHomePageContractViewModule;
import com.telnemex.pptdaka.di.module.TeacherHomePageModule;
import com.telnemex.pptdaka.mvp.contract.TeacherInfoContract;
import com.telnemex.pptdaka.mvp.model.TeacherHomePageModel;
import com.telnemex.pptdaka.mvp.model.TeacherHomePageModelFactory;
import com.telnemex.pptdaka.mvp.presenter.TeacherHomePagePresenter;
import com.telnemex.pptdaka.mvp.presenter.TeacherHomePagePresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.TeacherHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Raw Provider implementations are assigned to typed fields below, which is an unchecked
 * conversion.
 */
@SuppressWarnings("unchecked")
public final class DaggerTeacherHomePageComponent implements TeacherHomePageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<TeacherHomePageModel> teacherHomePageModelProvider;

  /**
   * Typed by TeacherInfoContract although it is built from the TeacherHomePageModule; cached once
   * per component.
   */
  private Provider<TeacherInfoContract.Model> teacherHomePageContractModelProvider;

  private Provider<TeacherInfoContract.View2> teacherHomePageContractViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Read only by inject; the rest of the chain is reached through the factory it wraps.
   */
  private Provider<TeacherHomePagePresenter> teacherHomePagePresenterProvider;

  private DaggerTeacherHomePageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is a rule here: a factory's create captures each provider field as it stands, so a
   * provider must be assigned before the line that passes it on, or the factory holds null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The first get() runs the factory with the repository manager, Gson and Application
    // providers; DoubleCheck then keeps that instance for every later request.
    this.teacherHomePageModelProvider =
        dagger.internal.DoubleCheck.provider(
            TeacherHomePageModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.teacherHomePageContractModelProvider =
        dagger.internal.DoubleCheck.provider(
            TeacherHomePageContractModule.create(
                builder.teacherHomePageModule, teacherHomePageModelProvider));

    // Built from the module alone; cached, so the view it yields is fixed after the first request.
    this.teacherHomePageContractViewProvider =
        dagger.internal.DoubleCheck.provider(TeacherHomePageContractViewModule.create(builder.teacherHomePageModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // applicationProvider is shared with the model factory above; being uncached, each get() on it
    // asks the AppComponent again.
    this.teacherHomePagePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            TeacherHomePagePresenterFactory.create(
                teacherHomePageContractModelProvider,
                teacherHomePageContractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TeacherHomePageActivity teacherHomePageActivity) {
    injectTeacherHomePageActivity(teacherHomePageActivity);
  }

  /**
   * Repeated inject calls with one component assign the same cached presenter. A new presenter
   * requires building a new component.
   */
  private TeacherHomePageActivity injectTeacherHomePageActivity(TeacherHomePageActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, teacherHomePagePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeacherHomePageModule teacherHomePageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each missing input fails with IllegalStateException naming its class; the module is checked
     * before the AppComponent.
     */
    public TeacherHomePageComponent build() {
      if (teacherHomePageModule == null) {
        throw new IllegalStateException(TeacherHomePageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeacherHomePageComponent(this);
    }

    /**
     * checkNotNull rejects null immediately with a NullPointerException; a second call overwrites
     * the first module.
     */
    public Builder teacherHomePageModule(TeacherHomePageModule teacherHomePageModule) {
      this.teacherHomePageModule = dagger.internal.Preconditions.checkNotNull(teacherHomePageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts appComponent.repositoryManager() to Provider; the call is deferred to get().
   */
  private static class RepositoryManagerProvider implements Provider {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null return becomes a NullPointerException with this message at request time.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Not cached, so every get() calls appComponent.imageLoader() afresh.
   */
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

  private static class AppManagerProvider implements Provider {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Same null handling as the other adapters: a null AppManager raises NullPointerException
     * here.
     */
    @Override
    public AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
