/*
 * Builds a CourseSchedulePresenter on demand and injects it into CourseScheduleActivity. The
 * Builder, obtained through newBuilder(), requires a CourseScheduleModule and an AppComponent. The
 * constructor chains four memoized providers: a concrete CourseScheduleModel from AppComponent
 * services, the module's model binding, the module's view binding, and the presenter. Calling
 * inject() triggers the whole chain once, and later injections from the same component reuse its
 * results.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.CourseScheduleModule;
import com.telnemex.pptdaka.di.module.CourseScheduleModule_ProvideModelFactory;
import com.telnemex.pptdaka.di.module.CourseScheduleModule_ProvideViewFactory;
import com.telnemex.pptdaka.mvp.contract.CourseScheduleContract;
import com.telnemex.pptdaka.mvp.model.CourseScheduleModel;
import com.telnemex.pptdaka.mvp.presenter.CourseSchedulePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.CourseScheduleActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires CourseSchedulePresenter for CourseScheduleActivity from a CourseScheduleModule and the
 * app-wide AppComponent.
 */
public final class DaggerCourseScheduleComponent implements CourseScheduleComponent {
  /**
   * Single source for inject(); DoubleCheck keeps the first presenter for this component instance.
   */
  private Provider<CourseSchedulePresenter> presenter;

  private DaggerCourseScheduleComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    Provider<CourseScheduleModel> model = DoubleCheck.provider(
        () -> new CourseScheduleModel(app.repositoryManager(), app.gson(), app.application()));
    // The module's model factory receives the memoized CourseScheduleModel and yields a
    // CourseScheduleContract.CourseScheduleModel2. Both this and the view binding are set up at
    // construction from builder.courseScheduleModule, but neither resolves anything until
    // requested.
    Provider<CourseScheduleContract.CourseScheduleModel2> modelBinding = DoubleCheck.provider(
        CourseScheduleModule_ProvideModelFactory.create(builder.courseScheduleModule, model));
    Provider<CourseScheduleContract.CourseScheduleView> viewBinding = DoubleCheck.provider(
        CourseScheduleModule_ProvideViewFactory.create(builder.courseScheduleModule));
    // The six AppComponent accessors are called on the first get() alone, since DoubleCheck stores
    // the first presenter.
    this.presenter = DoubleCheck.provider(() -> new CourseSchedulePresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  /**
   * Entry point for the Builder; this component names it newBuilder instead of builder.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(CourseScheduleActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private CourseScheduleModule courseScheduleModule;

    private AppComponent appComponent;

    private Builder() {}

    public CourseScheduleComponent build() {
      // Checked before the AppComponent, so with both unset the message names
      // CourseScheduleModule.
      if (courseScheduleModule == null) {
        throw new IllegalStateException(CourseScheduleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseScheduleComponent(this);
    }

    public Builder courseScheduleModule(CourseScheduleModule courseScheduleModule) {
      this.courseScheduleModule = Preconditions.checkNotNull(courseScheduleModule);
      return this;
    }

    /**
     * Stores the AppComponent and rejects null immediately through checkNotNull.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
