/*
 * Builds a DynamicDatilsReplyPresenter on demand and injects it into DynamicDatilsReplyActivity.
 * The Builder requires a DynamicDatilsReplyModule and an AppComponent. The constructor chains
 * memoized providers: a concrete model from one generated factory, the module's
 * DynamicReplyContract model and view bindings, and the presenter. Two different factories share
 * the simple name DynamicDatilsReplyModelFactory, so both are written with full package names.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.DynamicDatilsReplyModule;
import com.telnemex.pptdaka.di.module.DynamicDatilsReplyViewFactory;
import com.telnemex.pptdaka.mvp.contract.DynamicReplyContract;
import com.telnemex.pptdaka.mvp.model.DynamicDatilsReplyModel;
import com.telnemex.pptdaka.mvp.presenter.DynamicDatilsReplyPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.find.DynamicDatilsReplyActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires DynamicDatilsReplyPresenter for DynamicDatilsReplyActivity from a DynamicDatilsReplyModule
 * and the app-wide AppComponent.
 */
public final class DaggerDynamicDatilsReplyComponent implements DynamicDatilsReplyActivityComponent {
  /**
   * Memoized; every inject on this component instance receives the same presenter.
   */
  private Provider<DynamicDatilsReplyPresenter> presenter;

  private DaggerDynamicDatilsReplyComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final DynamicDatilsReplyModule module = builder.dynamicDatilsReplyModule;
    // The factory in the model package builds the concrete DynamicDatilsReplyModel from three
    // AppComponent lambdas; DoubleCheck keeps a single instance.
    Provider<DynamicDatilsReplyModel> model = DoubleCheck.provider(com.telnemex.pptdaka.mvp.model.DynamicDatilsReplyModelFactory.create(
        () -> app.repositoryManager(), () -> app.gson(), () -> app.application()));
    // The factory in the module package is a different class: it passes the memoized model through
    // the module to produce a DynamicReplyContract.DynamicReplyModel.
    Provider<DynamicReplyContract.DynamicReplyModel> modelBinding = DoubleCheck.provider(com.telnemex.pptdaka.di.module.DynamicDatilsReplyModelFactory.create(module, model));
    // The view binding depends on the module alone and is memoized like the model binding.
    Provider<DynamicReplyContract.DynamicReplyView> view = DoubleCheck.provider(DynamicDatilsReplyViewFactory.create(module));
    // Resolves both bindings and the four AppComponent services the first time the presenter is
    // requested.
    this.presenter = DoubleCheck.provider(() -> new DynamicDatilsReplyPresenter(modelBinding.get(), view.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DynamicDatilsReplyActivity activity) {
    // The first call triggers the whole provider chain; later calls reuse the stored presenter.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private DynamicDatilsReplyModule dynamicDatilsReplyModule;

    private AppComponent appComponent;

    private Builder() {}

    public DynamicDatilsReplyActivityComponent build() {
      if (dynamicDatilsReplyModule == null) {
        // Checked before the AppComponent, so with neither set the message names
        // DynamicDatilsReplyModule.
        throw new IllegalStateException(DynamicDatilsReplyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicDatilsReplyComponent(this);
    }

    public Builder dynamicDatilsReplyModule(DynamicDatilsReplyModule dynamicDatilsReplyModule) {
      this.dynamicDatilsReplyModule = Preconditions.checkNotNull(dynamicDatilsReplyModule);
      return this;
    }

    /**
     * Null is rejected at once through checkNotNull.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
