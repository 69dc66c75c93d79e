/*
 * Wires the dependencies of StudyAchievementActivity from two inputs: a StudyAchievementModule and
 * an AppComponent, both required by the Builder. initialize builds a chain of providers. The study
 * achievement model feeds the contract model, and the contract model, the contract view and the
 * AppComponent services feed the presenter. The four StudyAchievement-specific links are cached
 * per component, while the AppComponent links ask the AppComponent each time. inject reads the
 * presenter provider and stores its result in the activity through the base activity's members
 * injector.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.StudyAchievementContractModelFactory;
import com.telnemex.pptdaka.di.module.StudyAchievementModule;
import com.telnemex.pptdaka.di.module.StudyAchievementViewFactory;
import com.telnemex.pptdaka.mvp.contract.StudyAchievementContract;
import com.telnemex.pptdaka.mvp.model.StudyAchievementModel;
import com.telnemex.pptdaka.mvp.model.StudyAchievementModelFactory;
import com.telnemex.pptdaka.mvp.presenter.StudyAchievementPresenter;
import com.telnemex.pptdaka.mvp.presenter.StudyAchievementPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.StudyAchievementActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Needed because the nested Provider classes are raw types assigned to parameterized fields.
 */
@SuppressWarnings("unchecked")
public final class DaggerStudyAchievementComponent implements StudyAchievementComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached, so every contract model requested from this component is built on one
   * StudyAchievementModel.
   */
  private Provider<StudyAchievementModel> studyAchievementModelProvider;

  private Provider<StudyAchievementContract.Model> studyAchievementContractModelProvider;

  private Provider<StudyAchievementContract.View2> studyAchievementContractViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * inject reads only this provider; everything else in initialize is reached through the factory
   * it wraps.
   */
  private Provider<StudyAchievementPresenter> studyAchievementPresenterProvider;

  private DaggerStudyAchievementComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. It creates providers but no model, view or presenter, so it
   * does no work that depends on the AppComponent services yet.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Wrapping in DoubleCheck means the factory runs on the first get() only; afterwards the
    // stored instance is returned.
    this.studyAchievementModelProvider =
        dagger.internal.DoubleCheck.provider(
            StudyAchievementModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.studyAchievementContractModelProvider =
        dagger.internal.DoubleCheck.provider(
            StudyAchievementContractModelFactory.create(
                builder.studyAchievementModule, studyAchievementModelProvider));

    this.studyAchievementContractViewProvider =
        dagger.internal.DoubleCheck.provider(StudyAchievementViewFactory.create(builder.studyAchievementModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The presenter factory receives providers, not values; the same applicationProvider given to
    // the model factory is reused here, and each get() on it asks the AppComponent again.
    this.studyAchievementPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            StudyAchievementPresenterFactory.create(
                studyAchievementContractModelProvider,
                studyAchievementContractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(StudyAchievementActivity studyAchievementActivity) {
    injectStudyAchievementActivity(studyAchievementActivity);
  }

  /**
   * Returns the instance it was given; inject ignores that return value. A second inject with this
   * component receives the presenter created by the first.
   */
  private StudyAchievementActivity injectStudyAchievementActivity(StudyAchievementActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, studyAchievementPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private StudyAchievementModule studyAchievementModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Enforces that both setters ran before construction; the module check comes first, so if
     * neither was set, the module is reported.
     */
    public StudyAchievementComponent build() {
      if (studyAchievementModule == null) {
        throw new IllegalStateException(StudyAchievementModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyAchievementComponent(this);
    }

    /**
     * Rejects null with a NullPointerException immediately; repeated calls keep the last module
     * passed.
     */
    public Builder studyAchievementModule(StudyAchievementModule studyAchievementModule) {
      this.studyAchievementModule = dagger.internal.Preconditions.checkNotNull(studyAchievementModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds the AppComponent and defers the lookup to get(), so the value is fetched at request
   * time, not when the component is built.
   */
  private static class RepositoryManagerProvider implements Provider {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null result into a NullPointerException carrying this message.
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

  private static class ImageLoaderProvider implements Provider {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Not wrapped in DoubleCheck, so each request calls appComponent.imageLoader() afresh; any
     * reuse of one loader depends on the AppComponent.
     */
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
     * Last of the six AppComponent adapters; like the others it holds no state beyond the
     * AppComponent reference.
     */
    @Override
    public AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
