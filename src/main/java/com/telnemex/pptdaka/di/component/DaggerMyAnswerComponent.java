/*
 * Produces one MyAnswerPresenter per component through MyAnswerPresenterFactory and injects it
 * into MyAnswerActivity. The factory receives a provider for each constructor argument, and its
 * result is memoized. The builder must receive a MyAnswerModule and an AppComponent before build.
 * Creation is deferred to the first inject call.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.MyAnswerModule;
import com.telnemex.pptdaka.mvp.model.MyAnswerModel;
import com.telnemex.pptdaka.mvp.presenter.MyAnswerPresenter;
import com.telnemex.pptdaka.mvp.presenter.MyAnswerPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.MyAnswerActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MyAnswerPresenter for MyAnswerActivity from a MyAnswerModule and the app-wide AppComponent.
 */
public final class DaggerMyAnswerComponent implements MyAnswerActivityComponent {
  /**
   * Memoized, so every inject call on one component receives the same presenter.
   */
  private Provider<MyAnswerPresenter> presenter;

  private DaggerMyAnswerComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final MyAnswerModule module = builder.myAnswerModule;
    // One model per component from the repository manager, Gson and application; provideModel
    // always receives this instance.
    Provider<MyAnswerModel> model = DoubleCheck.provider(
        () -> new MyAnswerModel(app.repositoryManager(), app.gson(), app.application()));
    // The argument lambdas ask the module or the AppComponent afresh on each get, and the outer
    // DoubleCheck calls the factory only once per component. The order must match the factory's
    // parameters.
    this.presenter = DoubleCheck.provider(MyAnswerPresenterFactory.create(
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
  public void inject(MyAnswerActivity activity) {
    // The first get here builds the presenter and its model.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private MyAnswerModule myAnswerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, and the missing one is named in the
     * IllegalStateException.
     */
    public MyAnswerActivityComponent build() {
      if (myAnswerModule == null) {
        throw new IllegalStateException(MyAnswerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAnswerComponent(this);
    }

    public Builder myAnswerModule(MyAnswerModule myAnswerModule) {
      // A null module fails immediately with NullPointerException.
      this.myAnswerModule = Preconditions.checkNotNull(myAnswerModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
