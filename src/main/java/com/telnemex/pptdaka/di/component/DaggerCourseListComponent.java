/*
 * Builds one CourseListPresenter for either a CourseListFragment or a CourseListActivity. The
 * Builder needs a CourseListModule and an AppComponent, and build() throws IllegalStateException
 * if either is missing. The constructor chains memoized providers: a CourseListModel from the
 * AppComponent's repository manager, Gson and application, then the module's contract-typed model
 * and view bindings, then the presenter that combines them with four more AppComponent services.
 * Nothing is created until the first inject.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.CourseListModule;
import com.telnemex.pptdaka.di.module.CourseListModule_ProvideModelFactory;
import com.telnemex.pptdaka.di.module.CourseListModule_ProvideViewFactory;
import com.telnemex.pptdaka.mvp.contract.CourseListContract;
import com.telnemex.pptdaka.mvp.model.CourseListModel;
import com.telnemex.pptdaka.mvp.presenter.CourseListPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.CourseListActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.telnemex.pptdaka.mvp.ui.fragment.CourseListFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires CourseListPresenter for a course list screen from a CourseListModule and the app-wide
 * AppComponent.
 */
public final class DaggerCourseListComponent implements CourseListComponent {
  /**
   * Shared by both inject methods, so a fragment and an activity injected from the same component
   * instance receive the same presenter.
   */
  private Provider<CourseListPresenter> presenter;

  private DaggerCourseListComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    Provider<CourseListModel> model = DoubleCheck.provider(
        () -> new CourseListModel(app.repositoryManager(), app.gson(), app.application()));
    // Typed as CourseListContract.CourseListModel2, the model type the presenter takes. The
    // module's factory is given the memoized CourseListModel rather than a fresh one.
    Provider<CourseListContract.CourseListModel2> modelBinding = DoubleCheck.provider(
        CourseListModule_ProvideModelFactory.create(builder.courseListModule, model));
    // The view binding depends only on the module and is resolved once.
    Provider<CourseListContract.CourseListView> view = DoubleCheck.provider(
        CourseListModule_ProvideViewFactory.create(builder.courseListModule));
    // Runs on the first presenter.get() from either inject method; later calls return the stored
    // instance.
    this.presenter = DoubleCheck.provider(() -> new CourseListPresenter(
        modelBinding.get(),
        view.get(),
        app.rxErrorHandler(),
        app.application(),
        app.imageLoader(),
        app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CourseListFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  @Override
  public void inject(CourseListActivity activity) {
    // Uses the activity base class's members injector instead of the fragment one; apart from the
    // target type, it shares the same presenter source.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private CourseListModule courseListModule;

    private AppComponent appComponent;

    private Builder() {}

    public CourseListComponent build() {
      // The module is checked before the AppComponent, so the module's name appears when both are
      // missing.
      if (courseListModule == null) {
        throw new IllegalStateException(CourseListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseListComponent(this);
    }

    public Builder courseListModule(CourseListModule courseListModule) {
      this.courseListModule = Preconditions.checkNotNull(courseListModule);
      return this;
    }

    /**
     * Sets the required AppComponent. A null argument throws NullPointerException here rather than
     * the IllegalStateException from build().
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
