/*
 * Builds the graph that injects a ContentSourceDetailsPresenter into ContentSourceDetailsActivity.
 * Unlike the other components, it creates the presenter with its constructor inside a lambda
 * instead of a presenter factory. It passes the module's contract-typed model and view bindings
 * plus four AppComponent values. All four providers are memoized, so the first inject builds
 * everything once and later injects on the same component reuse it.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.ContentSourceDetailsModule;
import com.telnemex.pptdaka.di.module.ContentSourceDetailsModule_ProvideModelFactory;
import com.telnemex.pptdaka.di.module.ContentSourceDetailsModule_ProvideViewFactory;
import com.telnemex.pptdaka.mvp.contract.ContentSourceDetailContract;
import com.telnemex.pptdaka.mvp.model.ContentSourceDetailsModel;
import com.telnemex.pptdaka.mvp.presenter.ContentSourceDetailsPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.ContentSourceDetailsActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires ContentSourceDetailsPresenter for ContentSourceDetailsActivity from a
 * ContentSourceDetailsModule and the app-wide AppComponent.
 */
public final class DaggerContentSourceDetailsComponent {
  private Provider<ContentSourceDetailsPresenter> presenter;

  private DaggerContentSourceDetailsComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    Provider<ContentSourceDetailsModel> model = DoubleCheck.provider(
        () -> new ContentSourceDetailsModel(app.repositoryManager(), app.gson(), app.application()));
    // The module's ProvideModelFactory wraps the concrete model provider into
    // ContentSourceDetailContract.ContentSourceDetailModel. builder.module is read here, at
    // construction.
    Provider<ContentSourceDetailContract.ContentSourceDetailModel> modelBinding = DoubleCheck.provider(
        ContentSourceDetailsModule_ProvideModelFactory.create(builder.module, model));
    Provider<ContentSourceDetailContract.ContentSourceDetailView> viewBinding = DoubleCheck.provider(
        ContentSourceDetailsModule_ProvideViewFactory.create(builder.module));
    // This lambda runs at most once per component; on that first presenter request it pulls the
    // model and view bindings and all four AppComponent values, in argument order.
    this.presenter = DoubleCheck.provider(() -> new ContentSourceDetailsPresenter(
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

  public void inject(ContentSourceDetailsActivity activity) {
    // Every call hands the same cached presenter, so injecting a second activity with one
    // component shares one presenter.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private ContentSourceDetailsModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ContentSourceDetailsModule when it is unset, and checks
     * AppComponent only after that; the return type is this concrete class.
     */
    public DaggerContentSourceDetailsComponent build() {
      if (module == null) {
        throw new IllegalStateException(ContentSourceDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContentSourceDetailsComponent(this);
    }

    public Builder contentSourceDetailsModule(ContentSourceDetailsModule module) {
      // Preconditions.checkNotNull rejects null immediately; a later call replaces the stored
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The AppComponent setter here is named initialize; build() fails until it has been called
     * with a non-null value.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
