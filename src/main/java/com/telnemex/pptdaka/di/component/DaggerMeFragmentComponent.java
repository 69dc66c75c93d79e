/*
 * Produces one MePresenter per component through MePresenterFactory and injects it into
 * MeFragment. The builder needs a MeModule and an AppComponent before build. Nothing is created
 * before the first inject.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.MeModule;
import com.telnemex.pptdaka.mvp.model.MeModel;
import com.telnemex.pptdaka.mvp.presenter.MePresenter;
import com.telnemex.pptdaka.mvp.presenter.MePresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.MeFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MePresenter for MeFragment from a MeModule and the app-wide AppComponent.
 */
public final class DaggerMeFragmentComponent implements MeFragmentComponent {
  /**
   * Memoized presenter, shared by repeated inject calls.
   */
  private Provider<MePresenter> presenter;

  private DaggerMeFragmentComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final MeModule module = builder.meModule;
    // A single model instance per component, which every provideModel call below receives.
    Provider<MeModel> model = DoubleCheck.provider(
        () -> new MeModel(app.repositoryManager(), app.gson(), app.application()));
    // The argument lambdas are not memoized and consult the module or the AppComponent on each
    // get. The outer DoubleCheck calls the factory once per component.
    this.presenter = DoubleCheck.provider(MePresenterFactory.create(
        () -> module.provideModel(model.get()),
        () -> module.provideView(),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeFragment fragment) {
    // The framework's fragment injector sets the presenter, and this get creates it on the first
    // call.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private MeModule meModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, and a missing one raises an
     * IllegalStateException with its name.
     */
    public MeFragmentComponent build() {
      if (meModule == null) {
        throw new IllegalStateException(MeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeFragmentComponent(this);
    }

    public Builder meModule(MeModule meModule) {
      // A null module fails with NullPointerException.
      this.meModule = Preconditions.checkNotNull(meModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
