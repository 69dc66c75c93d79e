/*
 * Builds a per-instance object graph that supplies a MyGiveCoursePresenter to a
 * MyGiveCourseActivity through the MyGiveCourseActivityComponent interface. Once the Builder has
 * both a MyGiveCourseModule and an AppComponent, the constructor composes factories. The module's
 * model and view factories feed MyGiveCoursePresenterFactory, alongside lambdas that read app-wide
 * services on demand. The outer DoubleCheck means the presenter is created once per component, on
 * the first inject().
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.telnemex.pptdaka.di.module.MyGiveCourseModule;
import com.telnemex.pptdaka.mvp.model.MyGiveCourseModel;
import com.telnemex.pptdaka.mvp.presenter.MyGiveCoursePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.MyGiveCourseActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MyGiveCoursePresenter for MyGiveCourseActivity from a MyGiveCourseModule and the app-wide AppComponent.
 */
public final class GiveCourseComponentBuilder implements MyGiveCourseActivityComponent {
  /**
   * Shared by every inject() call on this component instance.
   */
  private Provider<MyGiveCoursePresenter> presenter;

  private GiveCourseComponentBuilder(Builder builder) {
    final AppComponent app = builder.appComponent;
    final MyGiveCourseModule module = builder.module;
    Provider<MyGiveCourseModel> model = DoubleCheck.provider(
        () -> new MyGiveCourseModel(app.repositoryManager(), app.gson(), app.application()));
    // Each dependency is passed as a provider, not a value. The model and view factories are
    // memoized individually, while the four app-service lambdas call AppComponent on every get().
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.MyGiveCoursePresenterFactory.create(
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.MyGiveCourseModule_ProvideModelFactory.create(module, model)),
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.MyGiveCourseModule_ProvideViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyGiveCourseActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private MyGiveCourseModule module;

    private AppComponent appComponent;

    private Builder() {}

    public MyGiveCourseActivityComponent build() {
      // Module and app component are both mandatory; build() checks the module first, so when
      // neither is set the error names MyGiveCourseModule.
      if (module == null) {
        throw new IllegalStateException(MyGiveCourseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GiveCourseComponentBuilder(this);
    }

    /**
     * A null module fails here through Preconditions.checkNotNull, at the call site rather than
     * inside build().
     */
    public Builder myGiveCourseModule(MyGiveCourseModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
