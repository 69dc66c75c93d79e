/*
 * Builds a DiscussionDetailsPresenter on demand and injects it into DiscussionDetailsActivity. A
 * Builder that has both a DiscussionDetailsModule and an AppComponent is required before build()
 * succeeds. The constructor sets up a memoized DiscussionDetailsModel from AppComponent services
 * and a memoized presenter. The presenter's lambda asks the module for the model binding and the
 * view directly. The whole chain runs on the first inject and is reused after that.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.DiscussionDetailsModule;
import com.telnemex.pptdaka.mvp.model.DiscussionDetailsModel;
import com.telnemex.pptdaka.mvp.presenter.DiscussionDetailsPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.DiscussionDetailsActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires DiscussionDetailsPresenter for DiscussionDetailsActivity from a DiscussionDetailsModule and
 * the app-wide AppComponent.
 */
public final class DaggerDiscussionDetailsComponent {
  /**
   * Filled in by the constructor and read by inject(); DoubleCheck returns the same presenter on
   * every call.
   */
  private Provider<DiscussionDetailsPresenter> presenter;

  private DaggerDiscussionDetailsComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final DiscussionDetailsModule module = builder.discussionDetailsModule;
    // Created on first use from the repository manager, Gson and application, then kept for this
    // component.
    Provider<DiscussionDetailsModel> model = DoubleCheck.provider(
        () -> new DiscussionDetailsModel(app.repositoryManager(), app.gson(), app.application()));
    // The module's provideModel and provideView are invoked inside the lambda, not at
    // construction, so an exception from either appears at the first inject.
    this.presenter = DoubleCheck.provider(
        () -> new DiscussionDetailsPresenter(module.provideModel(model.get()), module.provideView(),
            app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Repeated calls on one component give the activity the same presenter instance.
   */
  public void inject(DiscussionDetailsActivity discussionDetailsActivity) {
    BaseActivity_MembersInjector.injectPresenter(discussionDetailsActivity, presenter.get());
  }

  public static final class Builder {
    private DiscussionDetailsModule discussionDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    public DaggerDiscussionDetailsComponent build() {
      // Checked first, so a builder missing both fields reports DiscussionDetailsModule.
      if (discussionDetailsModule == null) {
        throw new IllegalStateException(DiscussionDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiscussionDetailsComponent(this);
    }

    public Builder discussionDetailsModule(DiscussionDetailsModule discussionDetailsModule) {
      this.discussionDetailsModule = Preconditions.checkNotNull(discussionDetailsModule);
      return this;
    }

    /**
     * Null is refused here with NullPointerException instead of waiting for build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
