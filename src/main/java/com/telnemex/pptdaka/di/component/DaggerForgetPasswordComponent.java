/*
 * Builds the ForgetPasswordPresenter for ForgetPasswordActivity inside one memoized provider. That
 * provider creates the model first, then asks the module for the contract-typed model and the
 * view. Both ForgetPasswordModule and AppComponent must be set on the builder before build.
 * Creation waits until inject first calls the presenter provider.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.ForgetPasswordModule;
import com.telnemex.pptdaka.mvp.model.ForgetPasswordModel;
import com.telnemex.pptdaka.mvp.presenter.ForgetPasswordPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.ForgetPasswordActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires ForgetPasswordPresenter for ForgetPasswordActivity from a ForgetPasswordModule and the
 * app-wide AppComponent.
 */
public final class DaggerForgetPasswordComponent implements ForgetPasswordActivityComponent {
  /**
   * DoubleCheck keeps one presenter per component, shared by every inject call.
   */
  private Provider<ForgetPasswordPresenter> presenter;

  private DaggerForgetPasswordComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final ForgetPasswordModule module = builder.forgetPasswordModule;
    // Memoized model built from AppComponent's repository manager, Gson and application.
    Provider<ForgetPasswordModel> model = DoubleCheck.provider(
        () -> new ForgetPasswordModel(app.repositoryManager(), app.gson(), app.application()));
    // provideModel and provideView are called inside this lambda rather than through separate
    // providers. Because the lambda is memoized, they run once per component, the first time the
    // presenter is needed.
    this.presenter = DoubleCheck.provider(() -> new ForgetPasswordPresenter(
        module.provideModel(model.get()),
        module.provideView(),
        app.rxErrorHandler(),
        app.application(),
        app.imageLoader(),
        app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {
    // On the first call this get triggers the whole creation set up in the constructor.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private ForgetPasswordModule forgetPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, and a missing one causes an
     * IllegalStateException with its canonical name.
     */
    public ForgetPasswordActivityComponent build() {
      if (forgetPasswordModule == null) {
        throw new IllegalStateException(ForgetPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordComponent(this);
    }

    public Builder forgetPasswordModule(ForgetPasswordModule forgetPasswordModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module.
      this.forgetPasswordModule = Preconditions.checkNotNull(forgetPasswordModule);
      return this;
    }

    /**
     * The same null check applies to the AppComponent, and this builder names its setter
     * initialize.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
