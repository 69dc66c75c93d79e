/*
 * Builds the graph that injects a BillDateilPresenter into BillDateilActivity behind the
 * BillDetailActivityComponent interface. The model, the module-supplied model and view bindings,
 * and the presenter are each memoized with DoubleCheck. They come into being on the first inject
 * and are shared by any later inject on the same component.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.telnemex.pptdaka.di.module.BillDetailModule;
import com.telnemex.pptdaka.mvp.model.BillDateilModel;
import com.telnemex.pptdaka.mvp.presenter.BillDateilPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.BillDateilActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires BillDateilPresenter for BillDateilActivity from a BillDetailModule and the app-wide AppComponent.
 */
public final class DaggerBillDetailComponent implements BillDetailActivityComponent {
  private Provider<BillDateilPresenter> presenter;

  private DaggerBillDetailComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final BillDetailModule module = builder.module;
    Provider<BillDateilModel> model = DoubleCheck.provider(
        () -> new BillDateilModel(app.repositoryManager(), app.gson(), app.application()));
    // The outer factory is the mvp.presenter one and the inner is the di.module class of the same
    // name, hence the full qualification. The inner factory combines the module with the
    // BillDateilModel provider.
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.BillDetailPresenterFactory.create(
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.BillDetailPresenterFactory.create(module, model)),
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.BillDetailViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BillDateilActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private BillDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException, e.g. "com.telnemex.pptdaka.di.module.BillDetailModule must be
     * set", when the module is absent; it checks AppComponent only after that.
     */
    public BillDetailActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(BillDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillDetailComponent(this);
    }

    public Builder billDetailModule(BillDetailModule module) {
      // A null module fails here through Preconditions.checkNotNull rather than in build(); a
      // repeated call keeps only the last module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
