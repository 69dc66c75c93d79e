/*
 * Builds the graph that injects a BillDateilListPresenter into BillDateilListActivity, exposed
 * through the BillDateilListActivityComponent interface. The constructor wraps four providers in
 * DoubleCheck: the model, the module's model binding, the view binding and the presenter. None of
 * them is created until the first inject, and each is reused on later calls to the same component.
 * build() succeeds only once both the BillDetailListModule and the AppComponent are set.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.telnemex.pptdaka.di.module.BillDetailListModule;
import com.telnemex.pptdaka.mvp.model.BillDateilListModel;
import com.telnemex.pptdaka.mvp.presenter.BillDateilListPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.BillDateilListActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires BillDateilListPresenter for BillDateilListActivity from a BillDetailListModule and the app-wide AppComponent.
 */
public final class DaggerBillDateilListComponent implements BillDateilListActivityComponent {
  private Provider<BillDateilListPresenter> presenter;

  private DaggerBillDateilListComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final BillDetailListModule module = builder.module;
    Provider<BillDateilListModel> model = DoubleCheck.provider(
        () -> new BillDateilListModel(app.repositoryManager(), app.gson(), app.application()));
    // Two classes are named BillDetailListPresenterFactory, so both are fully qualified. The
    // mvp.presenter one assembles the presenter, and the di.module one takes the module and the
    // model provider and supplies its first argument.
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.BillDetailListPresenterFactory.create(
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.BillDetailListPresenterFactory.create(module, model)),
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.BillDetailListViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BillDateilListActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private BillDetailListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the interface type, so callers see only inject. Because the module is checked before
     * AppComponent, a builder missing both reports the module.
     */
    public BillDateilListActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(BillDetailListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillDateilListComponent(this);
    }

    public Builder billDetailListModule(BillDetailListModule module) {
      // Preconditions.checkNotNull rejects null immediately; calling again replaces the stored
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Must be called before build(); otherwise build() throws IllegalStateException naming
     * AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
