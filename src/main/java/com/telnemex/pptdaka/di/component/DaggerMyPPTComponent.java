/*
 * Builds a small object graph that gives MyPPTFragment instances one MyPPTPresenter, using a
 * PPTModule and the app-wide AppComponent. The Builder collects both inputs, and build() checks
 * them before calling the private constructor. The constructor chains lazy providers in order: the
 * model comes from AppComponent services, then the model and view bindings from the module
 * factories, then the presenter from MyPPTPresenterFactory. Each stage is wrapped in DoubleCheck,
 * so nothing is created until inject first calls presenter.get(), and every later call gets the
 * same presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.telnemex.pptdaka.di.module.PPTModule;
import com.telnemex.pptdaka.mvp.model.MyPPTModel;
import com.telnemex.pptdaka.mvp.presenter.MyPPTPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.MyPPTFragment;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MyPPTPresenter for MyPPTFragment from a PPTModule and the app-wide AppComponent.
 */
public final class DaggerMyPPTComponent implements MyPPTFragmentComponent {
  /**
   * Memoized provider holding the single presenter for this component, shared by every fragment
   * passed to inject.
   */
  private Provider<MyPPTPresenter> presenter;

  private DaggerMyPPTComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PPTModule module = builder.module;
    // The model is created on its first get() from the repository manager, Gson and Application
    // read from AppComponent at that moment, and is cached after that.
    Provider<MyPPTModel> model = DoubleCheck.provider(
        () -> new MyPPTModel(app.repositoryManager(), app.gson(), app.application()));
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.MyPPTPresenterFactory.create(
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.PPTModule_ProvideModelFactory.create(module, model)),
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.PPTModule_ProvideViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyPPTFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private PPTModule module;

    private AppComponent appComponent;

    private Builder() {}

    public MyPPTFragmentComponent build() {
      // The module is checked before AppComponent, so calling build() with neither set throws an
      // error naming PPTModule.
      if (module == null) {
        throw new IllegalStateException(PPTModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyPPTComponent(this);
    }

    public Builder pptModule(PPTModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
