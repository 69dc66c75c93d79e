/*
 * Builds the graph that injects a BillNotificationsPresenter into BillNotificationsActivity. The
 * presenter receives its model and view only as BillNotificationListContract types, which the
 * BillNotificationsModule derives from a concrete BillNotificationsModel and from itself. Each
 * provider is memoized, so the first inject creates the chain once and later injects on the same
 * component reuse it.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.BillNotificationsModule;
import com.telnemex.pptdaka.di.module.BillNotificationsViewFactory;
import com.telnemex.pptdaka.mvp.contract.BillNotificationListContract;
import com.telnemex.pptdaka.mvp.model.BillNotificationsModel;
import com.telnemex.pptdaka.mvp.presenter.BillNotificationsPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.find.BillNotificationsActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires BillNotificationsPresenter for BillNotificationsActivity from a BillNotificationsModule
 * and the app-wide AppComponent.
 */
public final class DaggerBillNotificationsComponent implements BillNotificationsActivityComponent {
  private Provider<BillNotificationsPresenter> presenter;

  private DaggerBillNotificationsComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final BillNotificationsModule module = builder.billNotificationsModule;
    Provider<BillNotificationsModel> model = DoubleCheck.provider(
        () -> new BillNotificationsModel(app.repositoryManager(), app.gson(), app.application()));
    // The di.module factory turns the module and the concrete model provider into the
    // contract-typed Model; the presenter-side factory of the same name therefore has to be
    // written out in full.
    Provider<BillNotificationListContract.Model> modelBinding =
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.BillNotificationsPresenterFactory.create(module, model));
    // The view comes from the module as View2, cached like the model so the module is asked for it
    // once per component.
    Provider<BillNotificationListContract.View2> view = DoubleCheck.provider(BillNotificationsViewFactory.create(module));
    // Together with the four AppComponent lambdas, these two bindings make the presenter factory's
    // six arguments, in the order the presenter factory expects.
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.BillNotificationsPresenterFactory.create(
        modelBinding, view, () -> app.rxErrorHandler(), () -> app.application(), () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BillNotificationsActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private BillNotificationsModule billNotificationsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either value is missing, checking the module first, and
     * returns the component through its interface.
     */
    public BillNotificationsActivityComponent build() {
      if (billNotificationsModule == null) {
        throw new IllegalStateException(BillNotificationsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillNotificationsComponent(this);
    }

    public Builder billNotificationsModule(BillNotificationsModule billNotificationsModule) {
      // Preconditions.checkNotNull throws on null, so build() can only see an unset module, never
      // a null one.
      this.billNotificationsModule = Preconditions.checkNotNull(billNotificationsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
