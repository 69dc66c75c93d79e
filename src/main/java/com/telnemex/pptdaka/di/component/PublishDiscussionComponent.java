/*
 * Builds one PublishDiscussionPresenter per component and hands it to PublishDiscussionActivity.
 * The Builder collects a PublishDiscussionModule and an AppComponent, and build() refuses to run
 * without both. The constructor then chains two memoized providers, first the model from
 * AppComponent services and then the presenter. Nothing is created until inject() first asks for
 * the presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.PublishDiscussionModule;
import com.telnemex.pptdaka.mvp.model.PublishDiscussionModel;
import com.telnemex.pptdaka.mvp.presenter.PublishDiscussionPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PublishDiscussionActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PublishDiscussionPresenter for PublishDiscussionActivity from a PublishDiscussionModule and
 * the app-wide AppComponent.
 */
public final class PublishDiscussionComponent {
  /**
   * DoubleCheck memoizes the value, so every inject() on this component instance receives the same
   * presenter.
   */
  private Provider<PublishDiscussionPresenter> presenter;

  /**
   * The builder's fields are copied into final locals that the lambdas capture, so setter calls
   * made on the builder after build() do not affect this component.
   */
  private PublishDiscussionComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PublishDiscussionModule module = builder.publishDiscussionModule;
    // This provider is read only inside the presenter lambda, so the model is created together
    // with the presenter.
    Provider<PublishDiscussionModel> model = DoubleCheck.provider(
        () -> new PublishDiscussionModel(app.repositoryManager(), app.gson(), app.application()));
    // The module's view and all AppComponent services are fetched only on the first get(), not
    // while the component is being built.
    this.presenter = DoubleCheck.provider(
        () -> new PublishDiscussionPresenter(module.provideModel(model.get()), module.provideView(),
            app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(PublishDiscussionActivity publishDiscussionActivity) {
    BaseActivity_MembersInjector.injectPresenter(publishDiscussionActivity, presenter.get());
  }

  public static final class Builder {
    private PublishDiscussionModule publishDiscussionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither value set the message is
     * "com.telnemex.pptdaka.di.module.PublishDiscussionModule must be set".
     */
    public PublishDiscussionComponent build() {
      if (publishDiscussionModule == null) {
        throw new IllegalStateException(PublishDiscussionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PublishDiscussionComponent(this);
    }

    /**
     * A null argument fails immediately in checkNotNull, not later in build().
     */
    public Builder publishDiscussionModule(PublishDiscussionModule publishDiscussionModule) {
      this.publishDiscussionModule = Preconditions.checkNotNull(publishDiscussionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
