/*
 * Gives PlayPageEasyShowFragment one PlayPageEasyShowPresenter, built from a
 * PlayPageEasyShowModule and the AppComponent. The Builder must receive both before build()
 * constructs the component. The constructor sets up memoized providers in dependency order: the
 * concrete model, then the PptMessageDetailContract.Model binding the module makes from it, then
 * the PptMessageDetailContract.View2 from the module, which is checked for null. Last comes the
 * presenter, which also pulls the error handler, Application, image loader and app manager from
 * AppComponent. Objects are created only when inject first needs the presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.di.module.PlayPageEasyShowModule;
import com.telnemex.pptdaka.mvp.contract.PptMessageDetailContract;
import com.telnemex.pptdaka.mvp.model.PlayPageEasyShowModel;
import com.telnemex.pptdaka.mvp.presenter.PlayPageEasyShowPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.playstatus.PlayPageEasyShowFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PlayPageEasyShowPresenter for PlayPageEasyShowFragment from a PlayPageEasyShowModule and the app-wide AppComponent.
 */
public final class DaggerPlayPageEasyShowComponent implements PlayPageEasyShowFragmentComponent {
  private Provider<PlayPageEasyShowPresenter> presenter;

  private DaggerPlayPageEasyShowComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PlayPageEasyShowModule module = builder.module;
    // Reads the repository manager, Gson and Application from AppComponent on the first get() and
    // caches the model.
    Provider<PlayPageEasyShowModel> model = DoubleCheck.provider(
        () -> new PlayPageEasyShowModel(app.repositoryManager(), app.gson(), app.application()));
    // Feeds the cached concrete model to the module and caches the contract-typed result it
    // returns.
    Provider<PptMessageDetailContract.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    // If the module returns a null view, the first presenter request fails with a
    // NullPointerException carrying this message.
    Provider<PptMessageDetailContract.View2> viewBinding = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method"));
    // Memoized, so repeated inject calls hand out the presenter built the first time.
    this.presenter = DoubleCheck.provider(() -> new PlayPageEasyShowPresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PlayPageEasyShowFragment target) {
    // All fragments injected by this component share one presenter.
    BaseFragment_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private PlayPageEasyShowModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PlayPageEasyShowFragmentComponent build() {
      // The module check comes first, so an empty builder throws an error naming
      // PlayPageEasyShowModule.
      if (module == null) {
        throw new IllegalStateException(PlayPageEasyShowModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayPageEasyShowComponent(this);
    }

    public Builder playPageEasyShowModule(PlayPageEasyShowModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once; build() then needs only to catch a setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
