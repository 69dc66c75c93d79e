/*
 * The Builder accepts either module or both, plus a required AppComponent, and build() rejects
 * only the case where neither module is present. The constructor builds a lazy, memoized
 * model-and-presenter chain for each module that was supplied and leaves the other presenter
 * provider null. Each inject method checks its own provider before use. Presenters are created on
 * the first inject of their screen and then reused by this component.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.di.module.AllCourseEvaluateModule;
import com.telnemex.pptdaka.di.module.CourseEvaluateModule;
import com.telnemex.pptdaka.di.module.CourseEvaluateModule_ProvideModelFactory;
import com.telnemex.pptdaka.di.module.CourseEvaluateModule_ProvideViewFactory;
import com.telnemex.pptdaka.mvp.model.AllCourseEvaluateModel;
import com.telnemex.pptdaka.mvp.model.CourseEvaluateModel;
import com.telnemex.pptdaka.mvp.presenter.AllCourseEvaluatePresenter;
import com.telnemex.pptdaka.mvp.presenter.AllCourseEvaluatePresenter_Factory;
import com.telnemex.pptdaka.mvp.presenter.CourseEvaluatePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.AllCourseEvaluateActivity;
import com.telnemex.pptdaka.mvp.ui.activity.CourseEvaluateActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires the evaluation screens: CourseEvaluatePresenter from a CourseEvaluateModule for
 * CourseEvaluateActivity, and AllCourseEvaluatePresenter from an AllCourseEvaluateModule for
 * AllCourseEvaluateActivity. Each screen sets the module it uses; injecting a screen whose module
 * was not set fails.
 */
@ActivityScope
public final class DaggerCourseEvaluateComponent {
  /**
   * Stays null when no CourseEvaluateModule was set; inject(CourseEvaluateActivity) relies on that
   * null to report the missing module.
   */
  private Provider<CourseEvaluatePresenter> courseEvaluatePresenter;

  /**
   * Stays null when no AllCourseEvaluateModule was set, which makes
   * inject(AllCourseEvaluateActivity) fail with the module's name.
   */
  private Provider<AllCourseEvaluatePresenter> allCourseEvaluatePresenter;

  private DaggerCourseEvaluateComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // The two branches are independent: setting both modules builds both presenter providers, each
    // with its own memoized model.
    if (builder.courseEvaluateModule != null) {
      Provider<CourseEvaluateModel> model = DoubleCheck.provider(
          () -> new CourseEvaluateModel(app.repositoryManager(), app.gson(), app.application()));
      // The module factories are created inside this lambda and read builder.courseEvaluateModule
      // at that moment, so this component keeps the builder referenced until the presenter is
      // first requested. Memoization makes the body run once.
      this.courseEvaluatePresenter = DoubleCheck.provider(() -> new CourseEvaluatePresenter(
          CourseEvaluateModule_ProvideModelFactory.create(builder.courseEvaluateModule, model).get(),
          CourseEvaluateModule_ProvideViewFactory.create(builder.courseEvaluateModule).get(),
          app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
    }
    if (builder.allCourseEvaluateModule != null) {
      // Copied into a final local so that the method reference and lambdas below bind this module
      // object at construction.
      final AllCourseEvaluateModule module = builder.allCourseEvaluateModule;
      Provider<AllCourseEvaluateModel> model = DoubleCheck.provider(
          () -> new AllCourseEvaluateModel(app.repositoryManager(), app.gson(), app.application()));
      // The generated presenter factory receives one provider per constructor argument. Although
      // module::provideView and the app method references would run on every factory call, the
      // surrounding DoubleCheck calls the factory just once.
      this.allCourseEvaluatePresenter = DoubleCheck.provider(AllCourseEvaluatePresenter_Factory.create(
          () -> module.provideModel(model.get()),
          module::provideView,
          app::rxErrorHandler,
          app::application,
          app::imageLoader,
          app::appManager));
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CourseEvaluateActivity activity) {
    // With no CourseEvaluateModule set, the field is null and checkNotNull throws
    // NullPointerException with the message "com.telnemex.pptdaka.di.module.CourseEvaluateModule
    // must be set".
    Preconditions.checkNotNull(courseEvaluatePresenter, CourseEvaluateModule.class.getCanonicalName() + " must be set");
    BaseActivity_MembersInjector.injectPresenter(activity, courseEvaluatePresenter.get());
  }

  public void inject(AllCourseEvaluateActivity activity) {
    // Same guard for the other screen: without an AllCourseEvaluateModule the message names that
    // module instead.
    Preconditions.checkNotNull(allCourseEvaluatePresenter, AllCourseEvaluateModule.class.getCanonicalName() + " must be set");
    BaseActivity_MembersInjector.injectPresenter(activity, allCourseEvaluatePresenter.get());
  }

  public static final class Builder {
    private CourseEvaluateModule courseEvaluateModule;

    private AllCourseEvaluateModule allCourseEvaluateModule;

    private AppComponent appComponent;

    private Builder() {}

    public DaggerCourseEvaluateComponent build() {
      // Only the case where both modules are absent is rejected here. A single missing module
      // surfaces later, at the matching inject call.
      if (courseEvaluateModule == null && allCourseEvaluateModule == null) {
        throw new IllegalStateException(CourseEvaluateModule.class.getCanonicalName() + " or "
            + AllCourseEvaluateModule.class.getCanonicalName() + " must be set");
      }
      // Checked after the modules, so a builder with no module and no AppComponent reports the
      // modules first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseEvaluateComponent(this);
    }

    public Builder courseEvaluateModule(CourseEvaluateModule courseEvaluateModule) {
      this.courseEvaluateModule = Preconditions.checkNotNull(courseEvaluateModule);
      return this;
    }

    public Builder allCourseEvaluateModule(AllCourseEvaluateModule allCourseEvaluateModule) {
      this.allCourseEvaluateModule = Preconditions.checkNotNull(allCourseEvaluateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
