/*
 * Builds a per-instance object graph that supplies a MyLikePresenter to a MyLikeFragment, exposed
 * as MyLikeFragmentComponent. A Builder given a LikeModule through module() and an AppComponent
 * through initialize() yields the component, and the constructor only sets up memoized providers.
 * On the first inject() the model is built from app services and passed through the module
 * together with the module's view. The resulting presenter is stored on the fragment and reused
 * for later injections.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.LikeModule;
import com.telnemex.pptdaka.mvp.model.MyLikeModel;
import com.telnemex.pptdaka.mvp.presenter.MyLikePresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.study.MyLikeFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MyLikePresenter for MyLikeFragment from a LikeModule and the app-wide AppComponent.
 */
public final class MyLikeComponentBuilder implements MyLikeFragmentComponent {
  private Provider<MyLikePresenter> presenter;

  private MyLikeComponentBuilder(Builder builder) {
    final AppComponent app = builder.appComponent;
    final LikeModule module = builder.module;
    Provider<MyLikeModel> model = DoubleCheck.provider(
        () -> new MyLikeModel(app.repositoryManager(), app.gson(), app.application()));
    // Because this provider is memoized, module.provideModel and module.provideView run once per
    // component.
    this.presenter = DoubleCheck.provider(() -> new MyLikePresenter(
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

  @Override
  public void inject(MyLikeFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private LikeModule module;

    private AppComponent appComponent;

    private Builder() {}

    public MyLikeFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(LikeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyLikeComponentBuilder(this);
    }

    public Builder module(LikeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Despite its name this only records the AppComponent; null is rejected here.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
