/*
 * Builds one ReplyDetilsRvPresenter per component and gives it to ReplyDetilsRvFragment through
 * the fragment members injector. A Builder that requires both a ReplyDetilsRvModule and an
 * AppComponent feeds the constructor, which chains a memoized model provider into a memoized
 * presenter provider. Creation is deferred until inject() first runs.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.ReplyDetilsRvModule;
import com.telnemex.pptdaka.mvp.model.ReplyDetilsRvModel;
import com.telnemex.pptdaka.mvp.presenter.ReplyDetilsRvPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.ReplyDetilsRvFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires ReplyDetilsRvPresenter for ReplyDetilsRvFragment from a ReplyDetilsRvModule and the app-wide
 * AppComponent.
 */
public final class ReplyDetilsRvComponent {
  /**
   * Because this provider is memoized, injecting two fragments with the same component gives both
   * the same presenter.
   */
  private Provider<ReplyDetilsRvPresenter> presenter;

  /**
   * The builder's fields are captured as final locals, so later builder changes do not reach this
   * component.
   */
  private ReplyDetilsRvComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final ReplyDetilsRvModule module = builder.replyDetilsRvModule;
    // The model is only read inside the presenter lambda, so it is built at the same moment as the
    // presenter.
    Provider<ReplyDetilsRvModel> model = DoubleCheck.provider(
        () -> new ReplyDetilsRvModel(app.repositoryManager(), app.gson(), app.application()));
    this.presenter = DoubleCheck.provider(
        () -> new ReplyDetilsRvPresenter(module.provideModel(model.get()), module.provideView(),
            app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter goes through injectMPresenter, the fragment-side injector, and not the activity
   * one.
   */
  public void inject(ReplyDetilsRvFragment replyDetilsRvFragment) {
    BaseFragment_MembersInjector.injectMPresenter(replyDetilsRvFragment, presenter.get());
  }

  public static final class Builder {
    private ReplyDetilsRvModule replyDetilsRvModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks throw IllegalStateException, and the module's message is reported first when
     * both values are missing.
     */
    public ReplyDetilsRvComponent build() {
      if (replyDetilsRvModule == null) {
        throw new IllegalStateException(ReplyDetilsRvModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ReplyDetilsRvComponent(this);
    }

    /**
     * Null is rejected here by checkNotNull, before build() is reached.
     */
    public Builder replyDetilsRvModule(ReplyDetilsRvModule replyDetilsRvModule) {
      this.replyDetilsRvModule = Preconditions.checkNotNull(replyDetilsRvModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
