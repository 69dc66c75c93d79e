/*
 * Builds a per-instance object graph that supplies a PlayPageFindSamePresenter to a
 * PlayPageFindSameFragment, exposed as PlayPageFindSameFragmentComponent. The Builder takes the
 * module through module() and the AppComponent through initialize(). The constructor chains
 * memoized providers for the concrete model, the module's PptSearchContract model and view
 * bindings, and the presenter. Construction happens on the first inject(), and that presenter is
 * reused afterwards.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.di.module.PlayPageFindSameModule;
import com.telnemex.pptdaka.mvp.contract.PptSearchContract;
import com.telnemex.pptdaka.mvp.model.PlayPageFindSameModel;
import com.telnemex.pptdaka.mvp.presenter.PlayPageFindSamePresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.playstatus.PlayPageFindSameFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PlayPageFindSamePresenter for PlayPageFindSameFragment from a PlayPageFindSameModule and the app-wide AppComponent.
 */
public final class PlayPageFindSameComponentBuilder implements PlayPageFindSameFragmentComponent {
  private Provider<PlayPageFindSamePresenter> presenter;

  private PlayPageFindSameComponentBuilder(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PlayPageFindSameModule module = builder.module;
    Provider<PlayPageFindSameModel> model = DoubleCheck.provider(
        () -> new PlayPageFindSameModel(app.repositoryManager(), app.gson(), app.application()));
    // Memoized, so module.provideModel runs once per component, with the single concrete model.
    Provider<PptSearchContract.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    // The module's view must not be null; a null return raises NullPointerException with this
    // message on the first inject(), not when the component is built.
    Provider<PptSearchContract.View2> viewBinding = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method"));
    this.presenter = DoubleCheck.provider(() -> new PlayPageFindSamePresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PlayPageFindSameFragment target) {
    BaseFragment_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private PlayPageFindSameModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PlayPageFindSameFragmentComponent build() {
      // The module is checked before the AppComponent, so with neither set the message names
      // PlayPageFindSameModule.
      if (module == null) {
        throw new IllegalStateException(PlayPageFindSameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PlayPageFindSameComponentBuilder(this);
    }

    public Builder module(PlayPageFindSameModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Records the AppComponent despite the name; null is rejected immediately.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
