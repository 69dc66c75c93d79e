/*
 * Gives PlayCourseActivity one PlayCoursePresenter, built from a PlayCourseModule and the
 * AppComponent. The Builder's initialize method stores the AppComponent, and build() needs both it
 * and the module. The constructor chains cached providers: the concrete model, its
 * VideoBarrageContract.Model binding from the module, a null-checked VideoBarrageContract.View2
 * from the module, and the presenter built from both bindings and AppComponent services. All of
 * these are created lazily on the first inject.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.di.module.PlayCourseModule;
import com.telnemex.pptdaka.mvp.contract.VideoBarrageContract;
import com.telnemex.pptdaka.mvp.model.PlayCourseModel;
import com.telnemex.pptdaka.mvp.presenter.PlayCoursePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PlayCourseActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PlayCoursePresenter for PlayCourseActivity from a PlayCourseModule and the app-wide AppComponent.
 */
public final class DaggerPlayCourseComponent implements PlayCourseActivityComponent {
  private Provider<PlayCoursePresenter> presenter;

  private DaggerPlayCourseComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PlayCourseModule module = builder.module;
    // Built on first request from AppComponent's repository manager, Gson and Application, then
    // reused.
    Provider<PlayCourseModel> model = DoubleCheck.provider(
        () -> new PlayCourseModel(app.repositoryManager(), app.gson(), app.application()));
    Provider<VideoBarrageContract.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    // If module.provideView() returns null, the first presenter request throws a
    // NullPointerException with this message, so the presenter is never built with a null view.
    Provider<VideoBarrageContract.View2> viewBinding = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method"));
    this.presenter = DoubleCheck.provider(() -> new PlayCoursePresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PlayCourseActivity target) {
    // All activities injected through this component share the presenter cached on the first call.
    BaseActivity_MembersInjector.injectPresenter(target, presenter.get());
  }

  public static final class Builder {
    private PlayCourseModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PlayCourseActivityComponent build() {
      // The module is checked before AppComponent, so an empty builder reports PlayCourseModule.
      if (module == null) {
        throw new IllegalStateException(PlayCourseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayCourseComponent(this);
    }

    public Builder playCourseModule(PlayCourseModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Despite its name, this only stores the AppComponent. It rejects null at once, so build()
     * reports a missing AppComponent only when this method was never called.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
