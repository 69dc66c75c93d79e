/*
 * Builds the object graph that hands an AnswerQuestionPresenter to AnswerQuestionActivity or
 * AnswerQuestionFragment. Callers give the Builder an AnswerQuestionModule and the AppComponent,
 * call build(), then call the matching inject. The constructor only wraps providers, so the model
 * and presenter are created on the first inject. Both providers are memoized, so one component
 * instance yields a single presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.AnswerQuestionModule;
import com.telnemex.pptdaka.mvp.model.AnswerQuestionModel;
import com.telnemex.pptdaka.mvp.presenter.AnswerQuestionPresenter;
import com.telnemex.pptdaka.mvp.presenter.AnswerQuestionPresenter_Factory;
import com.telnemex.pptdaka.mvp.ui.activity.AnswerQuestionActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.telnemex.pptdaka.mvp.ui.fragment.AnswerQuestionFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires AnswerQuestionPresenter for AnswerQuestionActivity (or one of its AnswerQuestionFragment
 * pages) from an AnswerQuestionModule and the app-wide AppComponent.
 */
public final class DaggerAnswerQuestionComponent {
  /**
   * DoubleCheck caches the first get(). Later calls, including those from the other inject
   * overload, return that same presenter, so a target that needs its own presenter needs its own
   * component.
   */
  private Provider<AnswerQuestionPresenter> presenter;

  private DaggerAnswerQuestionComponent(Builder builder) {
    // Copying the builder's fields into locals means the lambdas capture the AppComponent and
    // module rather than the Builder, so later setter calls on that Builder leave this component
    // unchanged.
    final AppComponent app = builder.appComponent;
    final AnswerQuestionModule module = builder.answerQuestionModule;
    // The lambda runs at most once per component because DoubleCheck caches its result, so
    // provideModel is always handed the same AnswerQuestionModel.
    Provider<AnswerQuestionModel> model = DoubleCheck.provider(
        () -> new AnswerQuestionModel(app.repositoryManager(), app.gson(), app.application()));
    // The AppComponent lambdas read nothing while the constructor runs; their bodies execute only
    // when the presenter factory invokes them.
    this.presenter = DoubleCheck.provider(AnswerQuestionPresenter_Factory.create(
        () -> module.provideModel(model.get()),
        () -> module.provideView(),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public void inject(AnswerQuestionActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  /** A subject page of the activity gets a presenter of its own from its own component. */
  public void inject(AnswerQuestionFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private AnswerQuestionModule answerQuestionModule;

    private AppComponent appComponent;

    private Builder() {}

    public DaggerAnswerQuestionComponent build() {
      if (answerQuestionModule == null) {
        // The module check runs first, so a builder missing both values reports
        // "com.telnemex.pptdaka.di.module.AnswerQuestionModule must be set".
        throw new IllegalStateException(AnswerQuestionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerQuestionComponent(this);
    }

    public Builder answerQuestionModule(AnswerQuestionModule answerQuestionModule) {
      // Preconditions.checkNotNull rejects null here, before build() is reached; a second call
      // replaces the earlier module.
      this.answerQuestionModule = Preconditions.checkNotNull(answerQuestionModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
