/*
 * Builds the graph that injects a CertificationPresenter into CertificationActivity, exposed
 * through CertificationActivityComponent. Nothing is constructed until the first inject: the
 * model, the module's bindings and the presenter are DoubleCheck providers, each created once and
 * then reused for the lifetime of this component.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.telnemex.pptdaka.di.module.CertificationModule;
import com.telnemex.pptdaka.mvp.model.CertificationModel;
import com.telnemex.pptdaka.mvp.presenter.CertificationPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.workbench.CertificationActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires CertificationPresenter for CertificationActivity from a CertificationModule and the app- wide AppComponent.
 */
public final class DaggerCertificationComponent implements CertificationActivityComponent {
  private Provider<CertificationPresenter> presenter;

  private DaggerCertificationComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final CertificationModule module = builder.module;
    // The model lambda reads the repository manager, Gson and Application from AppComponent only
    // when it first runs, and DoubleCheck caches the result.
    Provider<CertificationModel> model = DoubleCheck.provider(
        () -> new CertificationModel(app.repositoryManager(), app.gson(), app.application()));
    // Both factories are named CertificationPresenterFactory. The outer, in mvp.presenter, builds
    // the presenter, and the inner, in di.module, combines the module with the model provider.
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.CertificationPresenterFactory.create(
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.CertificationPresenterFactory.create(module, model)),
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.CertificationViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CertificationActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private CertificationModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects a builder lacking either value with IllegalStateException, module first. The result
     * is typed as the interface, not this class.
     */
    public CertificationActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(CertificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCertificationComponent(this);
    }

    public Builder certificationModule(CertificationModule module) {
      // Preconditions.checkNotNull throws at once on null; the field keeps the latest module
      // passed.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
