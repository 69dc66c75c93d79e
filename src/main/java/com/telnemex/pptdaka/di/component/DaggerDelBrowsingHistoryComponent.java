/*
 * Builds a DelBrowsingHistoryPresenter on demand and injects it into DelBrowsingHistoryFragment.
 * The Builder requires a DelBrowsingHistoryModule and an AppComponent. The constructor produces
 * the concrete model through a generated model factory fed by AppComponent lambdas. The module
 * then exposes that model and a view as StudyListContract types. The presenter combines both with
 * further AppComponent services, and every provider in the chain is memoized.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.DelBrowsingHistoryModule;
import com.telnemex.pptdaka.di.module.DelBrowsingHistoryModule_ProvideModelFactory;
import com.telnemex.pptdaka.di.module.DelBrowsingHistoryModule_ProvideViewFactory;
import com.telnemex.pptdaka.mvp.contract.StudyListContract;
import com.telnemex.pptdaka.mvp.model.DelBrowsingHistoryModel;
import com.telnemex.pptdaka.mvp.model.DelBrowsingHistoryModelFactory;
import com.telnemex.pptdaka.mvp.presenter.DelBrowsingHistoryPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.DelBrowsingHistoryFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires DelBrowsingHistoryPresenter for DelBrowsingHistoryFragment from a DelBrowsingHistoryModule
 * and the app-wide AppComponent.
 */
public final class DaggerDelBrowsingHistoryComponent implements DelBrowsingHistoryFragmentComponent {
  /**
   * Memoized, so repeated injections from this component share one presenter and one model behind
   * it.
   */
  private Provider<DelBrowsingHistoryPresenter> presenter;

  private DaggerDelBrowsingHistoryComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // The model is created by the generated DelBrowsingHistoryModelFactory from three lambda
    // providers over the AppComponent. DoubleCheck limits this to one model per component.
    Provider<DelBrowsingHistoryModel> model = DoubleCheck.provider(DelBrowsingHistoryModelFactory.create(
        () -> app.repositoryManager(), () -> app.gson(), () -> app.application()));
    // The module binds the model as StudyListContract.StudyListModel and, on the next line, the
    // view as StudyListContract.StudyListView, the contract types the presenter accepts.
    Provider<StudyListContract.StudyListModel> modelBinding = DoubleCheck.provider(
        DelBrowsingHistoryModule_ProvideModelFactory.create(builder.module, model));
    Provider<StudyListContract.StudyListView> viewBinding = DoubleCheck.provider(
        DelBrowsingHistoryModule_ProvideViewFactory.create(builder.module));
    // Nothing in the chain runs before this lambda first executes, which happens on the first
    // inject.
    this.presenter = DoubleCheck.provider(() -> new DelBrowsingHistoryPresenter(
        modelBinding.get(),
        viewBinding.get(),
        app.rxErrorHandler(),
        app.application(),
        app.imageLoader(),
        app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DelBrowsingHistoryFragment fragment) {
    // The first call creates the model, both bindings and the presenter; later calls on this
    // component reuse them.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private DelBrowsingHistoryModule module;

    private AppComponent appComponent;

    private Builder() {}

    public DelBrowsingHistoryFragmentComponent build() {
      // Module first, then AppComponent: whichever missing field is found first decides the
      // message.
      if (module == null) {
        throw new IllegalStateException(DelBrowsingHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDelBrowsingHistoryComponent(this);
    }

    public Builder delBrowsingHistoryModule(DelBrowsingHistoryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent and throws NullPointerException on null before build() is called.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
