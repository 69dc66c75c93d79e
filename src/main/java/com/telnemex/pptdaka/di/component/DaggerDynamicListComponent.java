/*
 * Builds a DynamicListPresenter on demand and injects it into DynamicListFragment. The Builder
 * requires a DynamicListModule and an AppComponent. The constructor links memoized providers: the
 * concrete DynamicListModel from AppComponent services, the module's DynamicPageContract model and
 * view bindings, and the presenter. The two DynamicListModelFactory classes in different packages
 * are fully qualified to keep them apart.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.DynamicListModule;
import com.telnemex.pptdaka.di.module.DynamicListViewFactory;
import com.telnemex.pptdaka.mvp.contract.DynamicPageContract;
import com.telnemex.pptdaka.mvp.model.DynamicListModel;
import com.telnemex.pptdaka.mvp.presenter.DynamicListPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.find.DynamicListFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires DynamicListPresenter for DynamicListFragment from a DynamicListModule and the app-wide
 * AppComponent.
 */
public final class DaggerDynamicListComponent implements DynamicListFragmentComponent {
  /**
   * Memoized, so repeated injections from one component share a presenter.
   */
  private Provider<DynamicListPresenter> presenter;

  private DaggerDynamicListComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // The model-package factory builds the concrete DynamicListModel from three AppComponent
    // lambdas, and DoubleCheck keeps that first model.
    Provider<DynamicListModel> model = DoubleCheck.provider(
        com.telnemex.pptdaka.mvp.model.DynamicListModelFactory.create(
            () -> app.repositoryManager(), () -> app.gson(), () -> app.application()));
    // The module-package factory turns the memoized model into a
    // DynamicPageContract.DynamicPageModel. The module is read from the builder at construction.
    Provider<DynamicPageContract.DynamicPageModel> modelBinding = DoubleCheck.provider(
        com.telnemex.pptdaka.di.module.DynamicListModelFactory.create(builder.dynamicListModule, model));
    Provider<DynamicPageContract.DynamicPageView> view =
        DoubleCheck.provider(DynamicListViewFactory.create(builder.dynamicListModule));
    // Created on the first get(); both bindings and the four AppComponent services are resolved
    // then and not again.
    this.presenter = DoubleCheck.provider(() -> new DynamicListPresenter(
        modelBinding.get(), view.get(), app.rxErrorHandler(), app.application(), app.imageLoader(),
        app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DynamicListFragment fragment) {
    // Hands the stored presenter to the fragment through the base fragment's members injector.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private DynamicListModule dynamicListModule;

    private AppComponent appComponent;

    private Builder() {}

    public DynamicListFragmentComponent build() {
      // Module is checked before the AppComponent, so its name is reported when both are missing.
      if (dynamicListModule == null) {
        throw new IllegalStateException(DynamicListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicListComponent(this);
    }

    public Builder dynamicListModule(DynamicListModule dynamicListModule) {
      this.dynamicListModule = Preconditions.checkNotNull(dynamicListModule);
      return this;
    }

    /**
     * Sets the required AppComponent and throws NullPointerException on null before build() runs.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
