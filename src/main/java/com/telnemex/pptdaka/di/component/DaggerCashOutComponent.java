/*
 * Builds the graph that injects a CashOutPresenter into CashOutActivity behind the
 * CashOutActivityComponent interface. The CashOutModel, the module's model and view bindings, and
 * the presenter are each memoized, so they are built on the first inject and shared by later ones
 * on the same component.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.telnemex.pptdaka.di.module.CashOutModule;
import com.telnemex.pptdaka.mvp.model.CashOutModel;
import com.telnemex.pptdaka.mvp.presenter.CashOutPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.CashOutActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires CashOutPresenter for CashOutActivity from a CashOutModule and the app-wide AppComponent.
 */
public final class DaggerCashOutComponent implements CashOutActivityComponent {
  private Provider<CashOutPresenter> presenter;

  private DaggerCashOutComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final CashOutModule module = builder.module;
    Provider<CashOutModel> model = DoubleCheck.provider(
        () -> new CashOutModel(app.repositoryManager(), app.gson(), app.application()));
    // The mvp.presenter factory assembles the presenter. The same-named di.module factory adapts
    // the module and the CashOutModel provider into its first argument, so both are fully
    // qualified.
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.CashOutPresenterFactory.create(
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.CashOutPresenterFactory.create(module, model)),
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.CashOutViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CashOutActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private CashOutModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first and AppComponent second, each failing with IllegalStateException;
     * e.g. a missing module gives "com.telnemex.pptdaka.di.module.CashOutModule must be set".
     */
    public CashOutActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(CashOutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCashOutComponent(this);
    }

    public Builder cashOutModule(CashOutModule module) {
      // Preconditions.checkNotNull turns a null module into an immediate exception; calling twice
      // keeps the second module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
