/*
 * Holds up to two independent presenter chains: a PptMessgeDatilePresenter built from an
 * ActivityModule and a MyQuestionPresenter built from a QuestionModule. The Builder accepts either
 * module or both, plus the required AppComponent. The constructor sets up only the chain whose
 * module is present. Each chain caches its model and presenter with DoubleCheck and creates them
 * on the first matching inject() call.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.ActivityModule;
import com.telnemex.pptdaka.di.module.QuestionModule;
import com.telnemex.pptdaka.mvp.model.MyQuestionModel;
import com.telnemex.pptdaka.mvp.model.PptMessgeDatileModel;
import com.telnemex.pptdaka.mvp.presenter.MyQuestionPresenter;
import com.telnemex.pptdaka.mvp.presenter.PptMessgeDatilePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.MyQuestionActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PptMessgeDatileActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PptMessgeDatilePresenter for PptMessgeDatileActivity from an ActivityModule, and
 * MyQuestionPresenter for MyQuestionActivity from a QuestionModule, with the app-wide AppComponent.
 * Only the presenter of the module that was set can be injected.
 */
public final class DaggerActivityComponent {
  /**
   * Stays null when no ActivityModule was set; it is assigned only inside the first branch of the
   * constructor.
   */
  private Provider<PptMessgeDatilePresenter> presenter;

  /**
   * Stays null when no QuestionModule was set.
   */
  private Provider<MyQuestionPresenter> questionPresenter;

  private DaggerActivityComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final ActivityModule module = builder.activityModule;
    // Each branch declares its own model provider, so the two chains share nothing except the
    // AppComponent.
    if (module != null) {
      Provider<PptMessgeDatileModel> model = DoubleCheck.provider(
          () -> new PptMessgeDatileModel(app.repositoryManager(), app.gson(), app.application()));
      // The module's provideModel and provideView run inside the presenter lambda, once, when
      // DoubleCheck first calls it.
      this.presenter = DoubleCheck.provider(
          () -> new PptMessgeDatilePresenter(module.provideModel(model.get()), module.provideView(),
              app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
    }
    final QuestionModule questionModule = builder.questionModule;
    if (questionModule != null) {
      Provider<MyQuestionModel> model = DoubleCheck.provider(
          () -> new MyQuestionModel(app.repositoryManager(), app.gson(), app.application()));
      this.questionPresenter = DoubleCheck.provider(
          () -> new MyQuestionPresenter(questionModule.provideModel(model.get()), questionModule.provideView(),
              app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(PptMessgeDatileActivity pptMessgeDatileActivity) {
    BaseActivity_MembersInjector.injectPresenter(pptMessgeDatileActivity, presenter.get());
  }

  /**
   * Calls get() on questionPresenter directly, so the component must have been built with a
   * QuestionModule; otherwise the field is null here.
   */
  public void inject(MyQuestionActivity myQuestionActivity) {
    BaseActivity_MembersInjector.injectPresenter(myQuestionActivity, questionPresenter.get());
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private QuestionModule questionModule;

    private AppComponent appComponent;

    private Builder() {}

    public DaggerActivityComponent build() {
      // Rejects only the case where neither module is set; setting both builds both chains.
      if (activityModule == null && questionModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " or "
            + QuestionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Throws at once on null, so a module set on this builder cannot be cleared through this
     * setter.
     */
    public Builder questionModule(QuestionModule questionModule) {
      this.questionModule = Preconditions.checkNotNull(questionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
