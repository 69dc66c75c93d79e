/*
 * Builds a per-instance object graph that supplies a VerifyPhonePresenter to a
 * VerifyPhoneActivity. A Builder must receive both a VerifyPhoneModule and an AppComponent before
 * build(). The constructor only wraps them in memoizing providers, so nothing is created until
 * inject() first asks for the presenter. At that point the model is built from the app's
 * repository manager, Gson and application, passed through the module, and joined with the
 * module's view and the remaining app-wide services.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.VerifyPhoneModule;
import com.telnemex.pptdaka.mvp.model.VerifyPhoneModel;
import com.telnemex.pptdaka.mvp.presenter.VerifyPhonePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.VerifyPhoneActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires VerifyPhonePresenter for VerifyPhoneActivity from a VerifyPhoneModule and the app-wide
 * AppComponent.
 */
public final class DaggerVerifyPhoneComponent {
  /**
   * Set once in the constructor and memoized by DoubleCheck, so every inject() on one component
   * instance receives the same presenter, while a component from a new builder() call gets its
   * own.
   */
  private Provider<VerifyPhonePresenter> presenter;

  private DaggerVerifyPhoneComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final VerifyPhoneModule module = builder.verifyPhoneModule;
    Provider<VerifyPhoneModel> model = DoubleCheck.provider(
        () -> new VerifyPhoneModel(app.repositoryManager(), app.gson(), app.application()));
    this.presenter = DoubleCheck.provider(() -> new VerifyPhonePresenter(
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

  public void inject(VerifyPhoneActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private VerifyPhoneModule verifyPhoneModule;

    private AppComponent appComponent;

    private Builder() {}

    public DaggerVerifyPhoneComponent build() {
      // Setter order does not matter, but both inputs must be set; a skipped setter fails here
      // with IllegalStateException instead of later during injection.
      if (verifyPhoneModule == null) {
        throw new IllegalStateException(VerifyPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerifyPhoneComponent(this);
    }

    public Builder verifyPhoneModule(VerifyPhoneModule verifyPhoneModule) {
      this.verifyPhoneModule = Preconditions.checkNotNull(verifyPhoneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
