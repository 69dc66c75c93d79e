/*
 * Produces one MyAnsweringQuestionPresenter per component through
 * MyAnsweringQuestionPresenterFactory and injects it into MyAnsweringQuestionActivity. Every
 * constructor argument is wrapped as its own provider, and only the factory result is memoized. A
 * MyAnsweringQuestionModule and an AppComponent must both be set on the builder before build.
 * Nothing is created until the first inject call.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.MyAnsweringQuestionModule;
import com.telnemex.pptdaka.mvp.model.MyAnsweringQuestionModel;
import com.telnemex.pptdaka.mvp.presenter.MyAnsweringQuestionPresenter;
import com.telnemex.pptdaka.mvp.presenter.MyAnsweringQuestionPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.MyAnsweringQuestionActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MyAnsweringQuestionPresenter for MyAnsweringQuestionActivity from a
 * MyAnsweringQuestionModule and the app-wide AppComponent.
 */
public final class DaggerMyAnsweringQuestionComponent implements MyAnsweringQuestionActivityComponent {
  /**
   * DoubleCheck makes this one presenter per component, shared by every inject call.
   */
  private Provider<MyAnsweringQuestionPresenter> presenter;

  private DaggerMyAnsweringQuestionComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final MyAnsweringQuestionModule module = builder.myAnsweringQuestionModule;
    // Created once from AppComponent's repository manager, Gson and application. Each
    // module.provideModel call below receives this same model.
    Provider<MyAnsweringQuestionModel> model = DoubleCheck.provider(
        () -> new MyAnsweringQuestionModel(app.repositoryManager(), app.gson(), app.application()));
    // The lambdas are plain, so each get calls the module or the AppComponent again. The order
    // (model, view, error handler, application, image loader, app manager) must match the factory.
    this.presenter = DoubleCheck.provider(MyAnsweringQuestionPresenterFactory.create(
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
  public void inject(MyAnsweringQuestionActivity activity) {
    // On the first call this get creates the presenter and model, which the activity injector then
    // hands to the activity.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private MyAnsweringQuestionModule myAnsweringQuestionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, and a missing one raises an
     * IllegalStateException carrying its canonical name.
     */
    public MyAnsweringQuestionActivityComponent build() {
      if (myAnsweringQuestionModule == null) {
        throw new IllegalStateException(MyAnsweringQuestionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAnsweringQuestionComponent(this);
    }

    public Builder myAnsweringQuestionModule(MyAnsweringQuestionModule myAnsweringQuestionModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so the error
      // surfaces at the setter rather than at build.
      this.myAnsweringQuestionModule = Preconditions.checkNotNull(myAnsweringQuestionModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      // The same null check applies to the AppComponent, set here through the method named
      // initialize.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
