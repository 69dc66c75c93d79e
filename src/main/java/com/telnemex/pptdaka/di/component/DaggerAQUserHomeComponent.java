/*
 * Builds an AQUserHomePagePresenter for an AQUserHomePageActivity. The AQUserHomePageModel comes
 * from its own factory, fed by lambdas over the AppComponent. The module turns it into an
 * AnswerContract.AnswerModel, while BaseViewFactory takes the module's AnswerContract.AnswerView.
 * The presenter combines both with four AppComponent services. Every provider is wrapped in
 * DoubleCheck, so the chain runs once, on the first inject(), and later injections from the same
 * component reuse the result.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.AQUserHomePageModule;
import com.telnemex.pptdaka.di.module.AQUserHomePagePresenterFactory;
import com.telnemex.pptdaka.di.module.BaseViewFactory;
import com.telnemex.pptdaka.mvp.contract.AnswerContract;
import com.telnemex.pptdaka.mvp.model.AQUserHomePageModel;
import com.telnemex.pptdaka.mvp.model.AQUserHomePageModelFactory;
import com.telnemex.pptdaka.mvp.presenter.AQUserHomePagePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.AQUserHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires AQUserHomePagePresenter for AQUserHomePageActivity from an AQUserHomePageModule and the
 * app-wide AppComponent.
 */
public final class DaggerAQUserHomeComponent {
  private Provider<AQUserHomePagePresenter> presenter;

  private DaggerAQUserHomeComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final AQUserHomePageModule module = builder.aQUserHomePageModule;
    // Passes lambdas rather than values, so the repository manager, Gson and application are
    // fetched only when the model is first needed.
    Provider<AQUserHomePageModel> model = DoubleCheck.provider(AQUserHomePageModelFactory.create(
        () -> app.repositoryManager(), () -> app.gson(), () -> app.application()));
    // The module's model binding (named a presenter factory) and its view binding.
    Provider<AnswerContract.AnswerModel> modelBinding =
        DoubleCheck.provider(AQUserHomePagePresenterFactory.create(module, model));
    Provider<AnswerContract.AnswerView> viewBinding = DoubleCheck.provider(BaseViewFactory.create(module));
    // Java evaluates the arguments left to right, so on the first request the model chain is built
    // before the view binding.
    this.presenter = DoubleCheck.provider(
        () -> new AQUserHomePagePresenter(modelBinding.get(), viewBinding.get(),
            app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Callers must hold the concrete type returned by build(), since this class implements no
   * component interface.
   */
  public void inject(AQUserHomePageActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private AQUserHomePageModule aQUserHomePageModule;

    private AppComponent appComponent;

    private Builder() {}

    public DaggerAQUserHomeComponent build() {
      if (aQUserHomePageModule == null) {
        throw new IllegalStateException(AQUserHomePageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAQUserHomeComponent(this);
    }

    public Builder aQUserHomePageModule(AQUserHomePageModule aQUserHomePageModule) {
      this.aQUserHomePageModule = Preconditions.checkNotNull(aQUserHomePageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
