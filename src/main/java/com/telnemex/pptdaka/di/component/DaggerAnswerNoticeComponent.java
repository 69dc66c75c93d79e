/*
 * Builds an AnswerNoticePresenter for an AnswerNoticeActivity. After answerNoticeModule() and
 * appComponent() are set, build() checks both and returns the component as an
 * AnswerNoticeActivityComponent. AnswerNoticePresenter_Factory receives lambdas for the module's
 * model and view and for four AppComponent services. The AnswerNoticeModel behind the model lambda
 * and the presenter itself are each cached with DoubleCheck.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.AnswerNoticeModule;
import com.telnemex.pptdaka.mvp.model.AnswerNoticeModel;
import com.telnemex.pptdaka.mvp.presenter.AnswerNoticePresenter;
import com.telnemex.pptdaka.mvp.presenter.AnswerNoticePresenter_Factory;
import com.telnemex.pptdaka.mvp.ui.activity.AnswerNoticeActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires AnswerNoticePresenter for AnswerNoticeActivity from an AnswerNoticeModule and the app-wide
 * AppComponent.
 */
public final class DaggerAnswerNoticeComponent implements AnswerNoticeActivityComponent {
  /**
   * Assigned once in the constructor; the DoubleCheck wrapper makes the first get() build the
   * presenter and every later get() return it.
   */
  private Provider<AnswerNoticePresenter> presenter;

  private DaggerAnswerNoticeComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final AnswerNoticeModule module = builder.answerNoticeModule;
    // Nothing here touches the AppComponent yet; its repository manager, Gson and application are
    // read on the first model.get().
    Provider<AnswerNoticeModel> model = DoubleCheck.provider(
        () -> new AnswerNoticeModel(app.repositoryManager(), app.gson(), app.application()));
    this.presenter = DoubleCheck.provider(AnswerNoticePresenter_Factory.create(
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
  public void inject(AnswerNoticeActivity activity) {
    // Injecting two activities with one component hands both the same presenter instance.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private AnswerNoticeModule answerNoticeModule;

    private AppComponent appComponent;

    private Builder() {}

    public AnswerNoticeActivityComponent build() {
      if (answerNoticeModule == null) {
        throw new IllegalStateException(AnswerNoticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerNoticeComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException from Preconditions.checkNotNull.
     */
    public Builder answerNoticeModule(AnswerNoticeModule answerNoticeModule) {
      this.answerNoticeModule = Preconditions.checkNotNull(answerNoticeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
