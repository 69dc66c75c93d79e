/*
 * Creates one SectionDetailsPresenter per component and passes it to SectionDetailsActivity
 * through the activity members injector. Its Builder uses the setter names module() and
 * initialize(): the first takes the SectionDetailsModule and the second takes the AppComponent.
 * build() requires both. The constructor chains a memoized model provider into a memoized
 * presenter provider.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.di.module.SectionDetailsModule;
import com.telnemex.pptdaka.mvp.model.SectionDetailsModel;
import com.telnemex.pptdaka.mvp.presenter.SectionDetailsPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.SectionDetailsActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires SectionDetailsPresenter for SectionDetailsActivity from a SectionDetailsModule and the
 * app-wide AppComponent.
 */
@ActivityScope
public final class SectionDetailsComponent {
  /**
   * DoubleCheck keeps the first presenter it creates, so each inject() on this component gets the
   * same instance.
   */
  private Provider<SectionDetailsPresenter> presenter;

  /**
   * The builder's fields are captured as final locals, so calling the builder again after build()
   * has no effect here.
   */
  private SectionDetailsComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final SectionDetailsModule module = builder.module;
    Provider<SectionDetailsModel> model = DoubleCheck.provider(
        () -> new SectionDetailsModel(app.repositoryManager(), app.gson(), app.application()));
    // The model, the view and the AppComponent services are obtained lazily on the first get().
    this.presenter = DoubleCheck.provider(() -> new SectionDetailsPresenter(
        module.provideModel(model.get()), module.provideView(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SectionDetailsActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private SectionDetailsModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so a builder with nothing set reports the SectionDetailsModule
     * as missing.
     */
    public SectionDetailsComponent build() {
      if (module == null) {
        throw new IllegalStateException(SectionDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SectionDetailsComponent(this);
    }

    public Builder module(SectionDetailsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Despite its name, initialize() only stores the AppComponent, and it rejects null through
     * checkNotNull.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
