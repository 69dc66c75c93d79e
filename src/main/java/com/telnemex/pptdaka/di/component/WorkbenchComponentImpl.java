/*
 * Implements WorkbenchActivityComponent by building one WorkbenchPresenter and injecting it into
 * WorkbenchActivity. Unlike the lambda-only components, it assembles the presenter from generated
 * factory classes: the module's model and view factories are each wrapped in DoubleCheck and
 * passed, together with AppComponent lookups, to WorkbenchPresenterFactory. The Builder requires a
 * WorkbenchModule and an AppComponent. build() returns the interface type.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.telnemex.pptdaka.di.module.WorkbenchModule;
import com.telnemex.pptdaka.mvp.model.WorkbenchModel;
import com.telnemex.pptdaka.mvp.presenter.WorkbenchPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.workbench.WorkbenchActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires WorkbenchPresenter for WorkbenchActivity from a WorkbenchModule and the app-wide AppComponent.
 */
public final class WorkbenchComponentImpl implements WorkbenchActivityComponent {
  /**
   * The outer DoubleCheck keeps the first presenter the factory yields, so every inject() on this
   * component gets it.
   */
  private Provider<WorkbenchPresenter> presenter;

  /**
   * The builder's fields are captured as finals, so changes to the builder after build() are
   * ignored.
   */
  private WorkbenchComponentImpl(Builder builder) {
    final AppComponent app = builder.appComponent;
    final WorkbenchModule module = builder.module;
    Provider<WorkbenchModel> model = DoubleCheck.provider(
        () -> new WorkbenchModel(app.repositoryManager(), app.gson(), app.application()));
    // Each AppComponent service is wrapped as a lambda provider, so it is looked up only when the
    // factory asks for it and not here.
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.WorkbenchPresenterFactory.create(
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.WorkbenchModule_ProvideModelFactory.create(module, model)),
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.WorkbenchModule_ProvideViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WorkbenchActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private WorkbenchModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the interface type after checking the module first and then the AppComponent, each
     * with an IllegalStateException.
     */
    public WorkbenchActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(WorkbenchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WorkbenchComponentImpl(this);
    }

    /**
     * The setter is named workbenchModule but fills the field module, and it rejects null through
     * checkNotNull.
     */
    public Builder workbenchModule(WorkbenchModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
