/*
 * Builds an AnswerDetailPresenter for an AnswerDetailActivity through
 * AnswerDetailPresenter_Factory. The Builder takes an AnswerDetailModule and an AppComponent, and
 * build() returns the AnswerDetailActivityComponent interface. The factory gets lambdas over the
 * module's provideModel and provideView, with the model supplied from a cached AnswerDetailModel,
 * plus four AppComponent services. DoubleCheck on the presenter provider makes the first inject()
 * create the presenter and later ones reuse it.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.AnswerDetailModule;
import com.telnemex.pptdaka.mvp.model.AnswerDetailModel;
import com.telnemex.pptdaka.mvp.presenter.AnswerDetailPresenter;
import com.telnemex.pptdaka.mvp.presenter.AnswerDetailPresenter_Factory;
import com.telnemex.pptdaka.mvp.ui.activity.AnswerDetailActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires AnswerDetailPresenter for AnswerDetailActivity from an AnswerDetailModule and the app-wide
 * AppComponent.
 */
public final class DaggerAnswerDetailComponent implements AnswerDetailActivityComponent {
  private Provider<AnswerDetailPresenter> presenter;

  private DaggerAnswerDetailComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final AnswerDetailModule module = builder.answerDetailModule;
    // Cached separately from the presenter, so the model is created at most once per component
    // however often provideModel runs.
    Provider<AnswerDetailModel> model = DoubleCheck.provider(
        () -> new AnswerDetailModel(app.repositoryManager(), app.gson(), app.application()));
    this.presenter = DoubleCheck.provider(AnswerDetailPresenter_Factory.create(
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

  @Override
  public void inject(AnswerDetailActivity activity) {
    // The presenter is created here on the first call, so a failure in the model, module or
    // AppComponent surfaces from inject(), not from build().
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private AnswerDetailModule answerDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validation happens here rather than in the setters, so the setters may be called in any
     * order.
     */
    public AnswerDetailActivityComponent build() {
      if (answerDetailModule == null) {
        throw new IllegalStateException(AnswerDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerDetailComponent(this);
    }

    public Builder answerDetailModule(AnswerDetailModule answerDetailModule) {
      this.answerDetailModule = Preconditions.checkNotNull(answerDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
