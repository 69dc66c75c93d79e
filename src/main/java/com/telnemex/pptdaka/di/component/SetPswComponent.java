/*
 * Creates one SetPswPresenter per component and hands it to SetPswActivity. The Builder's module()
 * takes the SetPswModule and initialize() takes the AppComponent, and build() requires both to be
 * set. Two chained memoized providers defer building the model and the presenter until inject()
 * first runs.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.SetPswModule;
import com.telnemex.pptdaka.mvp.model.SetPswModel;
import com.telnemex.pptdaka.mvp.presenter.SetPswPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.SetPswActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires SetPswPresenter for SetPswActivity from a SetPswModule and the app-wide AppComponent.
 */
public final class SetPswComponent {
  /**
   * Memoized, so one component hands the same presenter to every activity it injects.
   */
  private Provider<SetPswPresenter> presenter;

  /**
   * These final locals freeze the builder's values at construction time.
   */
  private SetPswComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final SetPswModule module = builder.module;
    Provider<SetPswModel> model = DoubleCheck.provider(
        () -> new SetPswModel(app.repositoryManager(), app.gson(), app.application()));
    // The first get() builds the SetPswModel and then the presenter, and later calls skip both
    // steps.
    this.presenter = DoubleCheck.provider(() -> new SetPswPresenter(
        module.provideModel(model.get()),
        module.provideView(),
        app.rxErrorHandler(),
        app.application(),
        app.imageLoader(),
        app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SetPswActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private SetPswModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each missing value raises an IllegalStateException that names its class, and the module is
     * checked first.
     */
    public SetPswComponent build() {
      if (module == null) {
        throw new IllegalStateException(SetPswModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SetPswComponent(this);
    }

    public Builder module(SetPswModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * initialize() only stores the AppComponent, and a null argument fails here through
     * checkNotNull.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
