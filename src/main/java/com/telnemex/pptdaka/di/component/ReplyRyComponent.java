/*
 * Builds a ForwardRyPresenter backed by a ForwardRyModel and hands it to ReplyRyFragment, using a
 * ReplyRyModule for the model binding and the view. The Builder must receive both the module and
 * an AppComponent before build() succeeds. The constructor chains two memoized providers, so the
 * model and the presenter appear together on the first inject().
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.ReplyRyModule;
import com.telnemex.pptdaka.mvp.model.ForwardRyModel;
import com.telnemex.pptdaka.mvp.presenter.ForwardRyPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.ReplyRyFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires ForwardRyPresenter for ReplyRyFragment from a ReplyRyModule and the app-wide AppComponent.
 */
public final class ReplyRyComponent {
  /**
   * The field holds a ForwardRyPresenter, so the fragment's injected presenter is of that type.
   */
  private Provider<ForwardRyPresenter> presenter;

  /**
   * The final locals snapshot the builder, so setters called after build() leave this component
   * unchanged.
   */
  private ReplyRyComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final ReplyRyModule module = builder.replyRyModule;
    Provider<ForwardRyModel> model = DoubleCheck.provider(
        () -> new ForwardRyModel(app.repositoryManager(), app.gson(), app.application()));
    // The module's view and the AppComponent services are read only on the first get(), and later
    // calls reuse that presenter.
    this.presenter = DoubleCheck.provider(
        () -> new ForwardRyPresenter(module.provideModel(model.get()), module.provideView(),
            app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ReplyRyFragment replyRyFragment) {
    BaseFragment_MembersInjector.injectMPresenter(replyRyFragment, presenter.get());
  }

  public static final class Builder {
    private ReplyRyModule replyRyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is reported before a missing AppComponent, each with an
     * IllegalStateException naming the class.
     */
    public ReplyRyComponent build() {
      if (replyRyModule == null) {
        throw new IllegalStateException(ReplyRyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ReplyRyComponent(this);
    }

    /**
     * checkNotNull makes a null module fail at this call instead of in build().
     */
    public Builder replyRyModule(ReplyRyModule replyRyModule) {
      this.replyRyModule = Preconditions.checkNotNull(replyRyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
