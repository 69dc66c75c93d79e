/*
 * Gives PlayPageChooseItemFragment one PlayPageChooseItemPresenter, built from a
 * PlayPageChooseItemModule and the AppComponent. build() requires both inputs, and the private
 * constructor then chains memoized providers. First is the concrete model from AppComponent
 * services. Next are the ChooseItemContract.Model binding the module derives from it and the
 * ChooseItemContract.View2 binding the module supplies, which must not be null. Last is the
 * presenter that combines them with the error handler, Application, image loader and app manager.
 * The first inject triggers the whole chain; later injects reuse its results.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.di.module.PlayPageChooseItemModule;
import com.telnemex.pptdaka.mvp.contract.ChooseItemContract;
import com.telnemex.pptdaka.mvp.model.PlayPageChooseItemModel;
import com.telnemex.pptdaka.mvp.presenter.PlayPageChooseItemPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.playstatus.PlayPageChooseItemFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PlayPageChooseItemPresenter for PlayPageChooseItemFragment from a PlayPageChooseItemModule and the app-wide AppComponent.
 */
public final class DaggerPlayPageChooseItemComponent implements PlayPageChooseItemFragmentComponent {
  private Provider<PlayPageChooseItemPresenter> presenter;

  private DaggerPlayPageChooseItemComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PlayPageChooseItemModule module = builder.module;
    // Created from AppComponent's repository manager, Gson and Application on the first get(),
    // then cached.
    Provider<PlayPageChooseItemModel> model = DoubleCheck.provider(
        () -> new PlayPageChooseItemModel(app.repositoryManager(), app.gson(), app.application()));
    // The module maps the concrete model to the contract type. Caching keeps one binding for this
    // component.
    Provider<ChooseItemContract.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    // A null from module.provideView() throws NullPointerException with this message when the
    // presenter is first requested.
    Provider<ChooseItemContract.View2> viewBinding = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method"));
    // The lambda captures modelBinding and viewBinding, so both must be assigned before this
    // point.
    this.presenter = DoubleCheck.provider(() -> new PlayPageChooseItemPresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PlayPageChooseItemFragment target) {
    // Every fragment passed here receives the one cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private PlayPageChooseItemModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PlayPageChooseItemFragmentComponent build() {
      // The module is checked before AppComponent, so a builder with nothing set reports
      // PlayPageChooseItemModule.
      if (module == null) {
        throw new IllegalStateException(PlayPageChooseItemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayPageChooseItemComponent(this);
    }

    public Builder playPageChooseItemModule(PlayPageChooseItemModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, so the check in build() catches only a setter that was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
