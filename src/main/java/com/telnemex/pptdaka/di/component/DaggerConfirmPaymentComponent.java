/*
 * Builds the graph that injects a ConfirmPaymentPresenter into ConfirmPaymentActivity. The
 * presenter sees its model and view only as CouponPayContract types, which the
 * ConfirmPaymentModule derives from a concrete ConfirmPaymentModel and from itself. Each provider
 * is wrapped in DoubleCheck, so the first inject builds the model, bindings and presenter once,
 * and later calls reuse them. build() returns the ConfirmPaymentComponent interface.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.ConfirmPaymentModule;
import com.telnemex.pptdaka.di.module.ConfirmPaymentViewFactory;
import com.telnemex.pptdaka.mvp.contract.CouponPayContract;
import com.telnemex.pptdaka.mvp.model.ConfirmPaymentModel;
import com.telnemex.pptdaka.mvp.presenter.ConfirmPaymentPresenter;
import com.telnemex.pptdaka.mvp.presenter.ConfirmPaymentPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.ConfirmPaymentActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires ConfirmPaymentPresenter for ConfirmPaymentActivity from a ConfirmPaymentModule and the
 * app-wide AppComponent.
 */
public final class DaggerConfirmPaymentComponent implements ConfirmPaymentComponent {
  private Provider<ConfirmPaymentPresenter> presenter;

  private DaggerConfirmPaymentComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // The repository manager, Gson and Application are read from AppComponent only when this
    // lambda first runs, and the model it returns is cached.
    Provider<ConfirmPaymentModel> model = DoubleCheck.provider(
        () -> new ConfirmPaymentModel(app.repositoryManager(), app.gson(), app.application()));
    // The module's model binding factory is the one in di.module that shares the presenter
    // factory's name.
    Provider<CouponPayContract.CouponPayModel> modelBinding = DoubleCheck.provider(
        com.telnemex.pptdaka.di.module.ConfirmPaymentPresenterFactory.create(builder.confirmPaymentModule, model));
    // The view comes from the module as CouponPayContract.CouponPayView;
    // builder.confirmPaymentModule is read at construction, so later builder changes don't affect
    // it.
    Provider<CouponPayContract.CouponPayView> viewBinding = DoubleCheck.provider(
        ConfirmPaymentViewFactory.create(builder.confirmPaymentModule));
    // The bound method references fix app now but call its methods only when invoked, matching the
    // lambdas used in the sibling components.
    this.presenter = DoubleCheck.provider(ConfirmPaymentPresenterFactory.create(
        modelBinding, viewBinding, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ConfirmPaymentActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private ConfirmPaymentModule confirmPaymentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before AppComponent, so a builder missing both reports
     * "com.telnemex.pptdaka.di.module.ConfirmPaymentModule must be set".
     */
    public ConfirmPaymentComponent build() {
      if (confirmPaymentModule == null) {
        throw new IllegalStateException(ConfirmPaymentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmPaymentComponent(this);
    }

    public Builder confirmPaymentModule(ConfirmPaymentModule confirmPaymentModule) {
      // Preconditions.checkNotNull throws on null at once; calling twice keeps the last module.
      this.confirmPaymentModule = Preconditions.checkNotNull(confirmPaymentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
