/*
 * Builds a per-instance object graph that supplies a PptDiscussionLikePresenter to a
 * PptDiscussionLikeFragment. It implements no component interface, so build() returns this
 * concrete class. The Builder needs a PptDiscussionLikeModule and an AppComponent, and the
 * constructor only sets up memoized providers. The first inject() builds the model from app
 * services, passes it through the module with the module's view, and creates the presenter that
 * later injections reuse.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.PptDiscussionLikeModule;
import com.telnemex.pptdaka.mvp.model.PptDiscussionLikeModel;
import com.telnemex.pptdaka.mvp.presenter.PptDiscussionLikePresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.PptDiscussionLikeFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PptDiscussionLikePresenter for PptDiscussionLikeFragment from a PptDiscussionLikeModule and
 * the app-wide AppComponent.
 */
public final class PptDiscussionLikeComponent {
  private Provider<PptDiscussionLikePresenter> presenter;

  private PptDiscussionLikeComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PptDiscussionLikeModule module = builder.pptDiscussionLikeModule;
    Provider<PptDiscussionLikeModel> model = DoubleCheck.provider(
        () -> new PptDiscussionLikeModel(app.repositoryManager(), app.gson(), app.application()));
    // One memoized lambda calls both module methods and the app accessors, so each runs once per
    // component, at first injection.
    this.presenter = DoubleCheck.provider(
        () -> new PptDiscussionLikePresenter(module.provideModel(model.get()), module.provideView(),
            app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(PptDiscussionLikeFragment pptDiscussionLikeFragment) {
    BaseFragment_MembersInjector.injectMPresenter(pptDiscussionLikeFragment, presenter.get());
  }

  public static final class Builder {
    private PptDiscussionLikeModule pptDiscussionLikeModule;

    private AppComponent appComponent;

    private Builder() {}

    public PptDiscussionLikeComponent build() {
      // Both inputs are mandatory; omitting either makes build() throw IllegalStateException
      // naming the missing type.
      if (pptDiscussionLikeModule == null) {
        throw new IllegalStateException(PptDiscussionLikeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PptDiscussionLikeComponent(this);
    }

    public Builder pptDiscussionLikeModule(PptDiscussionLikeModule pptDiscussionLikeModule) {
      this.pptDiscussionLikeModule = Preconditions.checkNotNull(pptDiscussionLikeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
