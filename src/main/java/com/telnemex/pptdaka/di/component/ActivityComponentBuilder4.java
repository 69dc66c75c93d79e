package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.di.module.PptImageLookModule;
import com.telnemex.pptdaka.mvp.contract.BlankListContract;
import com.telnemex.pptdaka.mvp.model.PptImageLookModel;
import com.telnemex.pptdaka.mvp.presenter.PptImageLookPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PptImageLookActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PptImageLookPresenter for PptImageLookActivity from a PptImageLookModule and the app-wide AppComponent.
 */
public final class ActivityComponentBuilder4 implements PptImageLookActivityComponent {
  private Provider<PptImageLookPresenter> presenter;

  private ActivityComponentBuilder4(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PptImageLookModule module = builder.module;
    Provider<PptImageLookModel> model = DoubleCheck.provider(
        () -> new PptImageLookModel(app.repositoryManager(), app.gson(), app.application()));
    Provider<BlankListContract.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    Provider<BlankListContract.View2> viewBinding = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method"));
    this.presenter = DoubleCheck.provider(() -> new PptImageLookPresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PptImageLookActivity target) {
    BaseActivity_MembersInjector.injectPresenter(target, presenter.get());
  }

  public static final class Builder {
    private PptImageLookModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PptImageLookActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(PptImageLookModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentBuilder4(this);
    }

    public Builder pptImageLookModule(PptImageLookModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
