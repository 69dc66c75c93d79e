/*
 * Creates one SearchPresenter per component and injects it into SearchActivity. The Builder
 * gathers a SearchModule and an AppComponent, and build() rejects either one if missing. The
 * constructor links a memoized SearchModel provider into a memoized presenter provider that also
 * takes the module's view and four AppComponent services.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.SearchModule;
import com.telnemex.pptdaka.mvp.model.SearchModel;
import com.telnemex.pptdaka.mvp.presenter.SearchPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.SearchActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires SearchPresenter for SearchActivity from a SearchModule and the app-wide AppComponent.
 */
public final class SearchComponent {
  /**
   * Memoized, so repeated inject() calls on one component share a single presenter, and a new
   * component yields a new one.
   */
  private Provider<SearchPresenter> presenter;

  /**
   * The builder's values are captured as finals here, so the component does not depend on the
   * builder afterwards.
   */
  private SearchComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final SearchModule module = builder.searchModule;
    Provider<SearchModel> model = DoubleCheck.provider(
        () -> new SearchModel(app.repositoryManager(), app.gson(), app.application()));
    // The model and the view are only requested when this lambda first runs, which happens on the
    // first inject().
    this.presenter = DoubleCheck.provider(() -> new SearchPresenter(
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

  public void inject(SearchActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The order of the checks decides the message, for example
     * "com.telnemex.pptdaka.di.module.SearchModule must be set" when nothing was set.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchComponent(this);
    }

    /**
     * A null module throws at once through checkNotNull.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
