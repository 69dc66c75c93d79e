/*
 * Assembles a memoized provider chain that ends in an EditPPTPresenter and injects its result into
 * EditPPTActivity. The builder must receive an EditPPTModule and an AppComponent before build, and
 * the constructor reads both from it. No object is created until inject first asks for the
 * presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.telnemex.pptdaka.di.module.EditPPTModule;
import com.telnemex.pptdaka.mvp.model.EditPPTModel;
import com.telnemex.pptdaka.mvp.presenter.EditPPTPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.workbench.EditPPTActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires EditPPTPresenter for EditPPTActivity from a EditPPTModule and the app-wide AppComponent.
 */
public final class DaggerEditPPTComponent implements EditPPTActivityComponent {
  /**
   * Wrapped in DoubleCheck, so one component instance gives each inject call the same presenter.
   */
  private Provider<EditPPTPresenter> presenter;

  private DaggerEditPPTComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final EditPPTModule module = builder.module;
    // One model per component, built from AppComponent's repository manager, Gson and application.
    Provider<EditPPTModel> model = DoubleCheck.provider(
        () -> new EditPPTModel(app.repositoryManager(), app.gson(), app.application()));
    // The model binding and the view go through their own DoubleCheck providers, so each is made
    // once. The AppComponent services are passed as plain lambdas that ask app again on each get.
    // The argument order must match what EditPPTPresenterFactory.create expects.
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.EditPPTPresenterFactory.create(
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.EditPPTModelFactory.create(module, model)),
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.EditPPTViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EditPPTActivity activity) {
    // The first call here creates the presenter and, through it, the model and the view.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private EditPPTModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent, and throws IllegalStateException naming
     * whichever is missing.
     */
    public EditPPTActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(EditPPTModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditPPTComponent(this);
    }

    public Builder editPPTModule(EditPPTModule module) {
      // A null argument fails here with NullPointerException from Preconditions.checkNotNull.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
