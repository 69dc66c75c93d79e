/*
 * Gives PptVideoPlayAndMessageFragment one PptVideoPlayAndMessegePresenter, built from a
 * PptVideoPlayAndMessageModule and the AppComponent. The Builder takes the module and, through
 * initialize, the AppComponent, and build() refuses to continue if either is missing. The
 * constructor wires memoized providers in order: the concrete PptVideoPlayAndMessegeModel, the
 * VideoSelectionContract.Model binding the module makes from it, a non-null
 * VideoSelectionContract.View2 from the module, and the presenter that combines them with
 * AppComponent services. All construction waits for the first inject, and later injects reuse the
 * same objects.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.di.module.PptVideoPlayAndMessageModule;
import com.telnemex.pptdaka.mvp.contract.VideoSelectionContract;
import com.telnemex.pptdaka.mvp.model.PptVideoPlayAndMessegeModel;
import com.telnemex.pptdaka.mvp.presenter.PptVideoPlayAndMessegePresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.PptVideoPlayAndMessageFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PptVideoPlayAndMessegePresenter for PptVideoPlayAndMessageFragment from a PptVideoPlayAndMessageModule and the app-wide AppComponent.
 */
public final class DaggerPptVideoPlayAndMessageComponent implements PptVideoPlayAndMessageFragmentComponent {
  private Provider<PptVideoPlayAndMessegePresenter> presenter;

  private DaggerPptVideoPlayAndMessageComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PptVideoPlayAndMessageModule module = builder.module;
    // Created on the first get() from AppComponent's repository manager, Gson and Application,
    // then kept.
    Provider<PptVideoPlayAndMessegeModel> model = DoubleCheck.provider(
        () -> new PptVideoPlayAndMessegeModel(app.repositoryManager(), app.gson(), app.application()));
    // The module receives the cached concrete model and returns it under the contract type; that
    // result is cached as well.
    Provider<VideoSelectionContract.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    // A null from module.provideView() throws NullPointerException with this message when the
    // presenter is first requested.
    Provider<VideoSelectionContract.View2> viewBinding = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method"));
    // The lambda captures both bindings, so they must be assigned before this line. DoubleCheck
    // keeps the first presenter for every later request.
    this.presenter = DoubleCheck.provider(() -> new PptVideoPlayAndMessegePresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PptVideoPlayAndMessageFragment target) {
    // Every fragment injected through this component receives that one presenter.
    BaseFragment_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private PptVideoPlayAndMessageModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PptVideoPlayAndMessageFragmentComponent build() {
      // The module check runs first, so a builder with neither input reports
      // PptVideoPlayAndMessageModule.
      if (module == null) {
        throw new IllegalStateException(PptVideoPlayAndMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPptVideoPlayAndMessageComponent(this);
    }

    public Builder pptVideoPlayAndMessageModule(PptVideoPlayAndMessageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      // Stores the AppComponent and rejects null at once, leaving build() to catch only a call
      // that never happened.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
