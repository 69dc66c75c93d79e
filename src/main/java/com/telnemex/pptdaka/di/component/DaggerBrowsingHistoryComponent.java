/*
 * Builds the graph that injects a BrowsingHistoryPresenter into BrowsingHistoryFragment. A
 * concrete BrowsingHistoryModel is turned by the module into a MyStudyContract.Model, and the
 * module also supplies a MyStudyContract.View2. Both are handed with four AppComponent values to
 * the presenter factory. Every provider is wrapped in DoubleCheck, so one component yields one
 * presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.BrowsingHistoryModule;
import com.telnemex.pptdaka.di.module.BrowsingHistoryViewFactory;
import com.telnemex.pptdaka.mvp.contract.MyStudyContract;
import com.telnemex.pptdaka.mvp.model.BrowsingHistoryModel;
import com.telnemex.pptdaka.mvp.presenter.BrowsingHistoryPresenter;
import com.telnemex.pptdaka.mvp.presenter.BrowsingHistoryPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.study.BrowsingHistoryFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires BrowsingHistoryPresenter for BrowsingHistoryFragment from a BrowsingHistoryModule and the
 * app-wide AppComponent. The module's model binding is built by di.module.BrowsingHistoryPresenterFactory.
 */
public final class DaggerBrowsingHistoryComponent {
  private Provider<BrowsingHistoryPresenter> presenter;

  private DaggerBrowsingHistoryComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    Provider<BrowsingHistoryModel> model = DoubleCheck.provider(
        () -> new BrowsingHistoryModel(app.repositoryManager(), app.gson(), app.application()));
    // The imported BrowsingHistoryPresenterFactory is the presenter-side one, so the di.module
    // class of the same name is fully qualified. builder.module is read now, at construction, not
    // later.
    Provider<MyStudyContract.Model> modelBinding = DoubleCheck.provider(
        com.telnemex.pptdaka.di.module.BrowsingHistoryPresenterFactory.create(builder.module, model));
    Provider<MyStudyContract.View2> viewBinding = DoubleCheck.provider(
        BrowsingHistoryViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(BrowsingHistoryPresenterFactory.create(
        modelBinding,
        viewBinding,
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is set into the fragment's mPresenter field through the base fragment's
   * injector. Repeated calls reuse the cached presenter.
   */
  public void inject(BrowsingHistoryFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private BrowsingHistoryModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming BrowsingHistoryModule before checking AppComponent, so
     * the module message wins when both are missing.
     */
    public DaggerBrowsingHistoryComponent build() {
      if (module == null) {
        throw new IllegalStateException(BrowsingHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrowsingHistoryComponent(this);
    }

    public Builder module(BrowsingHistoryModule module) {
      // Rejects null at once with Preconditions.checkNotNull; a later call replaces the earlier
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * This builder names the AppComponent setter initialize, like the one in
     * DaggerAnswerQuestionComponent; build() fails until it is called.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
