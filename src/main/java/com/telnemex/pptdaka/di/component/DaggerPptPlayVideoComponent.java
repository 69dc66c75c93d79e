/*
 * Gives PptPlayVideoActivity one PptPlayVideoPresenter, built from a PptPlayVideoModule and the
 * AppComponent. The Builder's pptPlayVideoModule and initialize methods set the two inputs, and
 * build() checks both. The private constructor chains memoized providers: the concrete model, the
 * VideoDiscussContract.Model binding the module derives from it, a non-null
 * VideoDiscussContract.View2 from the module, and the presenter that also takes AppComponent
 * services. Nothing is created until inject first requests the presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.di.module.PptPlayVideoModule;
import com.telnemex.pptdaka.mvp.contract.VideoDiscussContract;
import com.telnemex.pptdaka.mvp.model.PptPlayVideoModel;
import com.telnemex.pptdaka.mvp.presenter.PptPlayVideoPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayVideoActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PptPlayVideoPresenter for PptPlayVideoActivity from a PptPlayVideoModule and the app-wide AppComponent.
 */
public final class DaggerPptPlayVideoComponent implements PptPlayVideoActivityComponent {
  private Provider<PptPlayVideoPresenter> presenter;

  private DaggerPptPlayVideoComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PptPlayVideoModule module = builder.module;
    // The first get() builds the model from AppComponent's repository manager, Gson and
    // Application; later calls reuse it.
    Provider<PptPlayVideoModel> model = DoubleCheck.provider(
        () -> new PptPlayVideoModel(app.repositoryManager(), app.gson(), app.application()));
    // The module receives the cached concrete model and returns the contract-typed binding, which
    // is cached too.
    Provider<VideoDiscussContract.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    // A null view from the module throws NullPointerException with this message on the first
    // presenter request.
    Provider<VideoDiscussContract.View2> viewBinding = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method"));
    this.presenter = DoubleCheck.provider(() -> new PptPlayVideoPresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PptPlayVideoActivity target) {
    // Every activity passed here gets the same presenter, built on the first call.
    BaseActivity_MembersInjector.injectPresenter(target, presenter.get());
  }

  public static final class Builder {
    private PptPlayVideoModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PptPlayVideoActivityComponent build() {
      // The module is checked before AppComponent, so an empty builder reports PptPlayVideoModule.
      if (module == null) {
        throw new IllegalStateException(PptPlayVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPptPlayVideoComponent(this);
    }

    public Builder pptPlayVideoModule(PptPlayVideoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only stores the AppComponent, rejecting null immediately.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
