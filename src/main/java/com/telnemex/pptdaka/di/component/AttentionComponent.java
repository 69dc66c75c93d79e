/*
 * Builds an AttentionPresenter on demand and hands it to an AttentionActivity. The caller sets an
 * AttentionModule and an AppComponent on the Builder, then calls build(). The first inject() makes
 * the first get() on the presenter provider, and only then are the AttentionModel and presenter
 * created from the module and the AppComponent's services. Both are cached with DoubleCheck, so
 * one component yields one model and one presenter however often inject() runs.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.AttentionModule;
import com.telnemex.pptdaka.mvp.model.AttentionModel;
import com.telnemex.pptdaka.mvp.presenter.AttentionPresenter;
import com.telnemex.pptdaka.mvp.presenter.AttentionPresenter_Factory;
import com.telnemex.pptdaka.mvp.ui.activity.AttentionActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires AttentionPresenter for AttentionActivity from an AttentionModule and the app-wide
 * AppComponent.
 */
public final class AttentionComponent implements AttentionActivityComponent {
  /**
   * Memoized by DoubleCheck: the first get() builds the presenter, and every later get() on this
   * component returns that same instance.
   */
  private Provider<AttentionPresenter> presenter;

  private AttentionComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final AttentionModule module = builder.attentionModule;
    // The lambdas only capture app and module; no AppComponent accessor runs until the presenter
    // is first requested.
    Provider<AttentionModel> model = DoubleCheck.provider(
        () -> new AttentionModel(app.repositoryManager(), app.gson(), app.application()));
    this.presenter = DoubleCheck.provider(AttentionPresenter_Factory.create(
        () -> module.provideModel(model.get()), () -> module.provideView(), () -> app.rxErrorHandler(),
        () -> app.application(), () -> app.imageLoader(), () -> app.appManager()));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(AttentionActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private AttentionModule attentionModule;

    private AppComponent appComponent;

    private Builder() {}

    public AttentionActivityComponent build() {
      if (attentionModule == null) {
        throw new IllegalStateException(AttentionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only when both values were set, so the constructor can read them without null
      // checks.
      return new AttentionComponent(this);
    }

    public Builder attentionModule(AttentionModule attentionModule) {
      this.attentionModule = Preconditions.checkNotNull(attentionModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
