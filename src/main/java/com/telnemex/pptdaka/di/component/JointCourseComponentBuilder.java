/*
 * Builds a per-instance object graph that supplies a JointCoursePresenter to a JointCourseActivity
 * behind the JointCourseActivityComponent interface. A Builder must be given a JointCourseModule
 * and an AppComponent. The constructor memoizes the model and passes JointCoursePresenterFactory
 * one lambda for the module-wrapped model, plus method references for the view and the app-wide
 * services. The presenter is built once per component, on the first inject().
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.JointCourseModule;
import com.telnemex.pptdaka.mvp.model.JointCourseModel;
import com.telnemex.pptdaka.mvp.presenter.JointCoursePresenter;
import com.telnemex.pptdaka.mvp.presenter.JointCoursePresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.JointCourseActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires JointCoursePresenter for JointCourseActivity from a JointCourseModule and the app-wide
 * AppComponent.
 */
public final class JointCourseComponentBuilder implements JointCourseActivityComponent {
  /**
   * One presenter per component instance; later inject() calls reuse it.
   */
  private Provider<JointCoursePresenter> presenter;

  private JointCourseComponentBuilder(Builder builder) {
    final AppComponent app = builder.appComponent;
    final JointCourseModule module = builder.jointCourseModule;
    // At most one model per component, built from the app's repository manager, Gson and
    // application on first use.
    Provider<JointCourseModel> model = DoubleCheck.provider(
        () -> new JointCourseModel(app.repositoryManager(), app.gson(), app.application()));
    // Method references such as app::rxErrorHandler bind the already-checked app and module
    // instances now, but call the accessors only when the factory reads them; only the model
    // lambda goes through the memoized model provider.
    this.presenter = DoubleCheck.provider(JointCoursePresenterFactory.create(
        () -> module.provideModel(model.get()),
        module::provideView,
        app::rxErrorHandler,
        app::application,
        app::imageLoader,
        app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(JointCourseActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private JointCourseModule jointCourseModule;

    private AppComponent appComponent;

    private Builder() {}

    public JointCourseActivityComponent build() {
      // build() validates the module before the AppComponent, so with both missing the message
      // names JointCourseModule.
      if (jointCourseModule == null) {
        throw new IllegalStateException(JointCourseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new JointCourseComponentBuilder(this);
    }

    public Builder jointCourseModule(JointCourseModule jointCourseModule) {
      this.jointCourseModule = Preconditions.checkNotNull(jointCourseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
