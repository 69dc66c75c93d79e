/*
 * Assembles the LikeRyPresenter for LikeRyFragment by handing LikeRyPresenterFactory one provider
 * per constructor argument and memoizing the result. The builder must hold a LikeRyModule and an
 * AppComponent before build. Nothing is created until inject first asks for the presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.LikeRyModule;
import com.telnemex.pptdaka.mvp.model.LikeRyModel;
import com.telnemex.pptdaka.mvp.presenter.LikeRyPresenter;
import com.telnemex.pptdaka.mvp.presenter.LikeRyPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.find.LikeRyFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires LikeRyPresenter for LikeRyFragment from a LikeRyModule and the app-wide AppComponent.
 */
public final class DaggerLikeRyComponent implements LikeRyFragmentComponent {
  /**
   * Memoized, so one component gives every inject call the same presenter.
   */
  private Provider<LikeRyPresenter> presenter;

  private DaggerLikeRyComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final LikeRyModule module = builder.likeRyModule;
    // The model is memoized, and the inner lambdas call model.get, so every module.provideModel
    // call receives this same instance.
    Provider<LikeRyModel> model = DoubleCheck.provider(
        () -> new LikeRyModel(app.repositoryManager(), app.gson(), app.application()));
    // The argument lambdas are not memoized and ask the module or app afresh on each get. The
    // outer DoubleCheck calls the factory's get only once per component.
    this.presenter = DoubleCheck.provider(LikeRyPresenterFactory.create(
        () -> module.provideModel(model.get()), () -> module.provideView(), () -> app.rxErrorHandler(),
        () -> app.application(), () -> app.imageLoader(), () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LikeRyFragment fragment) {
    // Fragment injection goes through the framework's injectMPresenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private LikeRyModule likeRyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing module or AppComponent, checking the module
     * first.
     */
    public LikeRyFragmentComponent build() {
      if (likeRyModule == null) {
        throw new IllegalStateException(LikeRyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLikeRyComponent(this);
    }

    public Builder likeRyModule(LikeRyModule likeRyModule) {
      // A null module fails here with NullPointerException.
      this.likeRyModule = Preconditions.checkNotNull(likeRyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
