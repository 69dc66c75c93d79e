/*
 * Builds a per-instance object graph that supplies a PptSeePicturePresenter to a
 * PptSeePictureActivity. It implements no component interface, so callers hold this concrete type.
 * The Builder needs a PptSeePictureModule and an AppComponent. The constructor chains memoized
 * providers for the concrete model, the module's PptSeePictureContract model and view bindings,
 * and the presenter. All of it is built on the first inject() and reused by later ones on the same
 * component.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.di.module.PptSeePictureModule;
import com.telnemex.pptdaka.mvp.contract.PptSeePictureContract;
import com.telnemex.pptdaka.mvp.model.PptSeePictureModel;
import com.telnemex.pptdaka.mvp.presenter.PptSeePicturePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PptSeePictureActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PptSeePicturePresenter for PptSeePictureActivity from a PptSeePictureModule and the app- wide AppComponent.
 */
public final class PptSeePictureComponent {
  private Provider<PptSeePicturePresenter> presenter;

  private PptSeePictureComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PptSeePictureModule module = builder.module;
    Provider<PptSeePictureModel> model = DoubleCheck.provider(
        () -> new PptSeePictureModel(app.repositoryManager(), app.gson(), app.application()));
    // Memoized, so module.provideModel is called at most once, and always with the single concrete
    // model.
    Provider<PptSeePictureContract.PptSeePictureModel> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    // A null view from the module throws NullPointerException with this message. The check sits
    // inside the lazy provider, so it fires only when the presenter is first requested.
    Provider<PptSeePictureContract.PptSeePictureView> viewBinding = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method"));
    this.presenter = DoubleCheck.provider(() -> new PptSeePicturePresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(PptSeePictureActivity target) {
    BaseActivity_MembersInjector.injectPresenter(target, presenter.get());
  }

  public static final class Builder {
    private PptSeePictureModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PptSeePictureComponent build() {
      // Checked before the AppComponent, so when neither was set the error names
      // PptSeePictureModule.
      if (module == null) {
        throw new IllegalStateException(PptSeePictureModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PptSeePictureComponent(this);
    }

    public Builder pptSeePictureModule(PptSeePictureModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
