/*
 * Builds a CouponListPresenter on demand and hands it to CouponListFragment. The Builder takes a
 * CouponListModule and an AppComponent, and build() throws if either is missing. The constructor
 * only chains memoized providers, so no model or presenter exists until inject() first calls
 * presenter.get(). The model is built from the AppComponent's repository manager, Gson and
 * application, then passed through the module's model factory. The presenter combines that model
 * with the module's view and four more AppComponent services.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.telnemex.pptdaka.di.module.CouponListModule;
import com.telnemex.pptdaka.mvp.model.CouponListModel;
import com.telnemex.pptdaka.mvp.presenter.CouponListPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.me.CouponListFragment;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires CouponListPresenter for CouponListFragment from a CouponListModule and the app-wide AppComponent.
 */
public final class DaggerCouponListComponent implements CouponListFragmentComponent {
  /**
   * Memoized by DoubleCheck: every inject on this component instance receives the same presenter,
   * while a newly built component yields a new one.
   */
  private Provider<CouponListPresenter> presenter;

  private DaggerCouponListComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final CouponListModule module = builder.module;
    Provider<CouponListModel> model = DoubleCheck.provider(
        () -> new CouponListModel(app.repositoryManager(), app.gson(), app.application()));
    // The AppComponent services are wrapped in plain, non-memoized lambdas, but each is read once
    // per component because the outer presenter provider calls this factory a single time.
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.CouponListPresenterFactory.create(
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.CouponListModule_ProvideModelFactory.create(module, model)),
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.CouponListModule_ProvideViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CouponListFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private CouponListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public CouponListFragmentComponent build() {
      // The module is checked before the AppComponent, so when both are unset the exception
      // message names CouponListModule.
      if (module == null) {
        throw new IllegalStateException(CouponListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponListComponent(this);
    }

    public Builder couponListModule(CouponListModule module) {
      // A null module throws NullPointerException here at once, before build() is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
