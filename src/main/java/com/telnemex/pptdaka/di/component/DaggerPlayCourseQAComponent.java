/*
 * Gives PlayCourseQAFragment one PlayCourseQAPresenter, built from a PlayCourseQAModule and the
 * AppComponent. The Builder takes the module and, through initialize, the AppComponent, and
 * build() checks both. The constructor wires four memoized providers in order: the concrete
 * PlayCourseQAModel, the PlayCourseQaContract.Model the module makes from it, the null-checked
 * PlayCourseQaContract.View2 from the module, and the presenter. None of these is built until
 * inject first asks for the presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.di.module.PlayCourseQAModule;
import com.telnemex.pptdaka.mvp.contract.PlayCourseQaContract;
import com.telnemex.pptdaka.mvp.model.PlayCourseQAModel;
import com.telnemex.pptdaka.mvp.presenter.PlayCourseQAPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.PlayCourseQAFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PlayCourseQAPresenter for PlayCourseQAFragment from a PlayCourseQAModule and the app-wide AppComponent.
 */
public final class DaggerPlayCourseQAComponent implements PlayCourseQAFragmentComponent {
  private Provider<PlayCourseQAPresenter> presenter;

  private DaggerPlayCourseQAComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PlayCourseQAModule module = builder.module;
    // The model reads the repository manager, Gson and Application from AppComponent once, on its
    // first get().
    Provider<PlayCourseQAModel> model = DoubleCheck.provider(
        () -> new PlayCourseQAModel(app.repositoryManager(), app.gson(), app.application()));
    // The module receives the cached concrete model and returns it under the contract type, which
    // is cached as well.
    Provider<PlayCourseQaContract.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    // A null view from the module throws NullPointerException with this message on the first
    // presenter request, instead of reaching the presenter.
    Provider<PlayCourseQaContract.View2> viewBinding = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method"));
    this.presenter = DoubleCheck.provider(() -> new PlayCourseQAPresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PlayCourseQAFragment target) {
    // Each fragment injected by this component gets the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private PlayCourseQAModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PlayCourseQAFragmentComponent build() {
      // The module is checked first, so an empty builder throws an error naming
      // PlayCourseQAModule.
      if (module == null) {
        throw new IllegalStateException(PlayCourseQAModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayCourseQAComponent(this);
    }

    public Builder playCourseQAModule(PlayCourseQAModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent and rejects null immediately, so build() only sees null here if this
     * was never called.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
