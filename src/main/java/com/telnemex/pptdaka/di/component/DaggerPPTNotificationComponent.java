/*
 * Gives PPTNotificationActivity one PPTNotificationPresenter, built from a PPTNotificationModule
 * and the AppComponent. The Builder holds both inputs, and build() will not construct the
 * component until each is set. The private constructor links a cached model provider to a cached
 * presenter provider. The presenter lambda asks the module for the model and view bindings, and
 * takes the error handler, Application, image loader and app manager from AppComponent. Nothing is
 * built until inject first asks for the presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.PPTNotificationModule;
import com.telnemex.pptdaka.mvp.model.PPTNotificationModel;
import com.telnemex.pptdaka.mvp.presenter.PPTNotificationPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PPTNotificationActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PPTNotificationPresenter for PPTNotificationActivity from a PPTNotificationModule and the
 * app-wide AppComponent.
 */
public final class DaggerPPTNotificationComponent implements PPTNotificationActivityComponent {
  private Provider<PPTNotificationPresenter> presenter;

  private DaggerPPTNotificationComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PPTNotificationModule module = builder.pPTNotificationModule;
    // The first get() creates the model from AppComponent services; later calls return that same
    // instance.
    Provider<PPTNotificationModel> model = DoubleCheck.provider(
        () -> new PPTNotificationModel(app.repositoryManager(), app.gson(), app.application()));
    // provideModel and provideView are called inside this memoized lambda, so they run on the
    // first presenter request and the result is reused.
    this.presenter = DoubleCheck.provider(
        () -> new PPTNotificationPresenter(module.provideModel(model.get()), module.provideView(),
            app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PPTNotificationActivity pPTNotificationActivity) {
    // Uses the activity base-class injector rather than the fragment one. Each activity injected
    // by this component gets the same presenter instance.
    BaseActivity_MembersInjector.injectPresenter(pPTNotificationActivity, presenter.get());
  }

  public static final class Builder {
    private PPTNotificationModule pPTNotificationModule;

    private AppComponent appComponent;

    private Builder() {}

    public PPTNotificationActivityComponent build() {
      // The setters reject null at once, so this check fails only when pPTNotificationModule(...)
      // was never called. It runs before the AppComponent check.
      if (pPTNotificationModule == null) {
        throw new IllegalStateException(PPTNotificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPPTNotificationComponent(this);
    }

    public Builder pPTNotificationModule(PPTNotificationModule pPTNotificationModule) {
      this.pPTNotificationModule = Preconditions.checkNotNull(pPTNotificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
