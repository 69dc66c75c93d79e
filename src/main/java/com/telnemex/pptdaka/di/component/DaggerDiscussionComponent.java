/*
 * Builds a DiscussionPresenter on demand and injects it into DiscussionActivity. The Builder
 * requires a DiscussionModule and an AppComponent. The constructor memoizes a DiscussionModel
 * built from AppComponent services. It also memoizes a presenter whose lambda calls the module's
 * provideModel and provideView directly instead of through generated factories. No component
 * interface is implemented, so callers hold this concrete type.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.DiscussionModule;
import com.telnemex.pptdaka.mvp.model.DiscussionModel;
import com.telnemex.pptdaka.mvp.presenter.DiscussionPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.DiscussionActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires DiscussionPresenter for DiscussionActivity from a DiscussionModule and the app-wide
 * AppComponent.
 */
public final class DaggerDiscussionComponent {
  /**
   * Memoized: injections from the same component receive one shared presenter.
   */
  private Provider<DiscussionPresenter> presenter;

  private DaggerDiscussionComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // Captured in a final local, so the presenter lambda holds the module itself rather than the
    // builder.
    final DiscussionModule module = builder.discussionModule;
    Provider<DiscussionModel> model = DoubleCheck.provider(
        () -> new DiscussionModel(app.repositoryManager(), app.gson(), app.application()));
    // provideModel and provideView run inside this lambda, so each is called once, when inject
    // first asks for the presenter, and provideModel receives the memoized model.
    this.presenter = DoubleCheck.provider(
        () -> new DiscussionPresenter(module.provideModel(model.get()), module.provideView(),
            app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(DiscussionActivity discussionActivity) {
    BaseActivity_MembersInjector.injectPresenter(discussionActivity, presenter.get());
  }

  public static final class Builder {
    private DiscussionModule discussionModule;

    private AppComponent appComponent;

    private Builder() {}

    public DaggerDiscussionComponent build() {
      // Module is validated before the AppComponent, so the module's name is reported when both
      // are missing.
      if (discussionModule == null) {
        throw new IllegalStateException(DiscussionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiscussionComponent(this);
    }

    public Builder discussionModule(DiscussionModule discussionModule) {
      this.discussionModule = Preconditions.checkNotNull(discussionModule);
      return this;
    }

    /**
     * Rejects null at once, leaving build() to catch a setter that was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
