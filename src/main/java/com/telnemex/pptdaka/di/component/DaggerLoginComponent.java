/*
 * Produces one LoginPresenter per component and injects it into LoginActivity. It passes
 * LoginPresenterFactory a provider for each constructor argument and memoizes the factory. Both a
 * LoginModule and an AppComponent must be set on the builder before build. Creation waits for the
 * first inject call.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.LoginModule;
import com.telnemex.pptdaka.mvp.model.LoginModel;
import com.telnemex.pptdaka.mvp.presenter.LoginPresenter;
import com.telnemex.pptdaka.mvp.presenter.LoginPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires LoginPresenter for LoginActivity from a LoginModule and the app-wide AppComponent.
 */
public final class DaggerLoginComponent implements LoginActivityComponent {
  /**
   * Shared by every inject call on the same component.
   */
  private Provider<LoginPresenter> presenter;

  private DaggerLoginComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final LoginModule module = builder.loginModule;
    // Built once from AppComponent's repository manager, Gson and application, then reused by each
    // provideModel call below.
    Provider<LoginModel> model = DoubleCheck.provider(
        () -> new LoginModel(app.repositoryManager(), app.gson(), app.application()));
    // The argument lambdas ask the module or the AppComponent on each get. Their order (model,
    // view, error handler, application, image loader, app manager) must match the factory.
    this.presenter = DoubleCheck.provider(LoginPresenterFactory.create(
        () -> module.provideModel(model.get()),
        () -> module.provideView(),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LoginActivity activity) {
    // The first call builds the presenter and its model.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, and the missing one is named in the
     * IllegalStateException.
     */
    public LoginActivityComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null module is rejected with NullPointerException.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
