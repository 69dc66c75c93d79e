/*
 * Builds the graph that injects a CommentNoticePresenter into CommentNoticeActivity, using the
 * AnswerCommentModule and an AnswerCommentModel rather than types of its own name. The model, the
 * two module bindings and the presenter are memoized with DoubleCheck, so the first inject builds
 * them and later injects on this component get the same presenter. build() returns the concrete
 * class, which implements no interface here.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.AnswerCommentModule;
import com.telnemex.pptdaka.di.module.AnswerCommentPresenterFactory;
import com.telnemex.pptdaka.di.module.AnswerCommentViewFactory;
import com.telnemex.pptdaka.mvp.model.AnswerCommentModel;
import com.telnemex.pptdaka.mvp.presenter.CommentNoticePresenter;
import com.telnemex.pptdaka.mvp.presenter.CommentNoticePresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.CommentNoticeActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires CommentNoticePresenter for CommentNoticeActivity from an AnswerCommentModule (which gives
 * the view and AnswerCommentModel) and the app-wide AppComponent.
 */
public final class DaggerCommentNoticeComponent {
  private Provider<CommentNoticePresenter> presenter;

  private DaggerCommentNoticeComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final AnswerCommentModule module = builder.answerCommentModule;
    // The lambda runs at most once per component, on the first presenter request, since
    // DoubleCheck caches the AnswerCommentModel it returns.
    Provider<AnswerCommentModel> model = DoubleCheck.provider(
        () -> new AnswerCommentModel(app.repositoryManager(), app.gson(), app.application()));
    // CommentNoticePresenterFactory is the mvp.presenter one. The imported AnswerComment factories
    // are from di.module and supply the model binding and the view from the module.
    this.presenter = DoubleCheck.provider(CommentNoticePresenterFactory.create(
        DoubleCheck.provider(AnswerCommentPresenterFactory.create(module, model)),
        DoubleCheck.provider(AnswerCommentViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommentNoticeActivity commentNoticeActivity) {
    BaseActivity_MembersInjector.injectPresenter(commentNoticeActivity, presenter.get());
  }

  public static final class Builder {
    private AnswerCommentModule answerCommentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is reported first, e.g. "com.telnemex.pptdaka.di.module.AnswerCommentModule
     * must be set", then a missing AppComponent.
     */
    public DaggerCommentNoticeComponent build() {
      if (answerCommentModule == null) {
        throw new IllegalStateException(AnswerCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentNoticeComponent(this);
    }

    public Builder answerCommentModule(AnswerCommentModule answerCommentModule) {
      // Preconditions.checkNotNull rejects null immediately; a later call overwrites the module.
      this.answerCommentModule = Preconditions.checkNotNull(answerCommentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
