/*
 * Builds a DynamicDetailsPresenter on demand and injects it into DynamicDetailsActivity. The
 * Builder requires a DynamicDetailsModule and an AppComponent before build() succeeds. The
 * constructor links memoized providers: the concrete DynamicDetailsModel, the module's
 * DynamicListContract model and view bindings, and the presenter. The whole chain resolves on the
 * first inject. The two factories named DynamicDetailsModelFactory come from different packages
 * and are fully qualified to tell them apart.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.DynamicDetailsModule;
import com.telnemex.pptdaka.di.module.DynamicDetailsViewFactory;
import com.telnemex.pptdaka.mvp.contract.DynamicListContract;
import com.telnemex.pptdaka.mvp.model.DynamicDetailsModel;
import com.telnemex.pptdaka.mvp.presenter.DynamicDetailsPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.find.DynamicDetailsActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires DynamicDetailsPresenter for DynamicDetailsActivity from a DynamicDetailsModule and the
 * app-wide AppComponent.
 */
public final class DaggerDynamicDetailsComponent implements DynamicDetailsActivityComponent {
  /**
   * Memoized, so the activity receives the same presenter on repeated injections from this
   * component.
   */
  private Provider<DynamicDetailsPresenter> presenter;

  private DaggerDynamicDetailsComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final DynamicDetailsModule module = builder.dynamicDetailsModule;
    // The model-package factory creates the concrete model from three lambdas over the
    // AppComponent's repository manager, Gson and application.
    Provider<DynamicDetailsModel> model = DoubleCheck.provider(com.telnemex.pptdaka.mvp.model.DynamicDetailsModelFactory.create(
        () -> app.repositoryManager(), () -> app.gson(), () -> app.application()));
    // The module-package factory adapts that memoized model into a
    // DynamicListContract.DynamicListModel2, the type the presenter takes.
    Provider<DynamicListContract.DynamicListModel2> modelBinding = DoubleCheck.provider(com.telnemex.pptdaka.di.module.DynamicDetailsModelFactory.create(module, model));
    // Yields the DynamicListContract.DynamicListView from the module and keeps it after the first
    // request.
    Provider<DynamicListContract.DynamicListView> view = DoubleCheck.provider(DynamicDetailsViewFactory.create(module));
    // The presenter lambda runs once; the AppComponent accessors inside it are not called again
    // after that.
    this.presenter = DoubleCheck.provider(() -> new DynamicDetailsPresenter(modelBinding.get(), view.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DynamicDetailsActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private DynamicDetailsModule dynamicDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    public DynamicDetailsActivityComponent build() {
      // The module is validated first, so a builder lacking both fields reports
      // DynamicDetailsModule.
      if (dynamicDetailsModule == null) {
        throw new IllegalStateException(DynamicDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicDetailsComponent(this);
    }

    public Builder dynamicDetailsModule(DynamicDetailsModule dynamicDetailsModule) {
      this.dynamicDetailsModule = Preconditions.checkNotNull(dynamicDetailsModule);
      return this;
    }

    /**
     * Stores the AppComponent under the name initialize; null throws NullPointerException
     * immediately.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
