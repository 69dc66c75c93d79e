package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.AnswerTeacherModule;
import com.telnemex.pptdaka.mvp.model.AnswerTeacherModel;
import com.telnemex.pptdaka.mvp.presenter.AnswerTeacherPresenter;
import com.telnemex.pptdaka.mvp.presenter.AnswerTeacherPresenter_Factory;
import com.telnemex.pptdaka.mvp.ui.activity.AnswerTeacherActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires AnswerTeacherPresenter for AnswerTeacherActivity from an AnswerTeacherModule and the
 * app-wide AppComponent.
 */
public final class ActivityComponentBuilder {
  private Provider<AnswerTeacherPresenter> presenter;

  private ActivityComponentBuilder(Builder builder) {
    final AppComponent app = builder.appComponent;
    final AnswerTeacherModule module = builder.answerTeacherModule;
    Provider<AnswerTeacherModel> model = DoubleCheck.provider(
        () -> new AnswerTeacherModel(app.repositoryManager(), app.gson(), app.application()));
    this.presenter = DoubleCheck.provider(AnswerTeacherPresenter_Factory.create(
        () -> module.provideModel(model.get()),
        () -> module.provideView(),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(AnswerTeacherActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private AnswerTeacherModule answerTeacherModule;

    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponentBuilder build() {
      if (answerTeacherModule == null) {
        throw new IllegalStateException(AnswerTeacherModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentBuilder(this);
    }

    public Builder answerTeacherModule(AnswerTeacherModule answerTeacherModule) {
      this.answerTeacherModule = Preconditions.checkNotNull(answerTeacherModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
