/*
 * Builds a CourseAskQuestionPresenter on demand and injects it into CourseAskQuestionFragment. The
 * Builder requires a CourseAskQuestionModule and an AppComponent. The constructor creates four
 * memoized providers that feed each other in order: the concrete model, the module's
 * contract-typed model binding, the module's view binding, and the presenter. Nothing is
 * instantiated until inject() first asks for the presenter. After that, the same instances are
 * reused for the life of this component.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.di.module.CourseAskQuestionModule;
import com.telnemex.pptdaka.di.module.CourseAskQuestionModule_ProvideModelFactory;
import com.telnemex.pptdaka.di.module.CourseAskQuestionModule_ProvideViewFactory;
import com.telnemex.pptdaka.mvp.contract.SubmitContract;
import com.telnemex.pptdaka.mvp.model.CourseAskQuestionModel;
import com.telnemex.pptdaka.mvp.presenter.CourseAskQuestionPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.CourseAskQuestionFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires CourseAskQuestionPresenter for CourseAskQuestionFragment from a CourseAskQuestionModule and
 * the app-wide AppComponent.
 */
public final class DaggerCourseAskQuestionComponent implements CourseAskQuestionComponent {
  /**
   * Holds the last link of the provider chain; inject() is its only reader.
   */
  private Provider<CourseAskQuestionPresenter> presenter;

  private DaggerCourseAskQuestionComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // Built from the AppComponent's repository manager, Gson and application when first requested,
    // then kept for reuse.
    Provider<CourseAskQuestionModel> model = DoubleCheck.provider(
        () -> new CourseAskQuestionModel(app.repositoryManager(), app.gson(), app.application()));
    // The module's model factory takes the memoized CourseAskQuestionModel and yields a
    // SubmitContract.SubmitModel, the type the presenter constructor accepts. The module is read
    // from the builder here, at construction time.
    Provider<SubmitContract.SubmitModel> modelBinding = DoubleCheck.provider(
        CourseAskQuestionModule_ProvideModelFactory.create(builder.courseAskQuestionModule, model));
    // The view binding comes from the module alone and, like the model binding, is resolved once
    // and then reused.
    Provider<SubmitContract.SubmitView> viewBinding = DoubleCheck.provider(
        CourseAskQuestionModule_ProvideViewFactory.create(builder.courseAskQuestionModule));
    // The six AppComponent accessors and both bindings are touched only on the first get(), since
    // DoubleCheck keeps the first presenter it builds.
    this.presenter = DoubleCheck.provider(() -> new CourseAskQuestionPresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CourseAskQuestionFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private CourseAskQuestionModule courseAskQuestionModule;

    private AppComponent appComponent;

    private Builder() {}

    public CourseAskQuestionComponent build() {
      // The module is checked first, so with both fields unset the message names
      // CourseAskQuestionModule.
      if (courseAskQuestionModule == null) {
        throw new IllegalStateException(CourseAskQuestionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseAskQuestionComponent(this);
    }

    public Builder courseAskQuestionModule(CourseAskQuestionModule courseAskQuestionModule) {
      this.courseAskQuestionModule = Preconditions.checkNotNull(courseAskQuestionModule);
      return this;
    }

    /**
     * Stores the required AppComponent under the name initialize. A null argument throws
     * NullPointerException here, rather than the IllegalStateException that build() would raise.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
