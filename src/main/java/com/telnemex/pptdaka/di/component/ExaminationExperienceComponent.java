/*
 * Builds a per-instance object graph that supplies an ExaminationExperiencePresenter to an
 * ExaminationExperienceActivity, exposed through the ExaminationExperienceActivityComponent
 * interface. The Builder needs an ExaminationExperienceModule and an AppComponent. The constructor
 * chains memoizing providers from the concrete model to the module-derived ChampionContract model
 * and view bindings, and from those to the presenter. All construction is lazy and happens on the
 * first inject() call.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.ExaminationExperienceModelFactory;
import com.telnemex.pptdaka.di.module.ExaminationExperienceModule;
import com.telnemex.pptdaka.di.module.ExaminationExperienceViewFactory;
import com.telnemex.pptdaka.mvp.contract.ChampionContract;
import com.telnemex.pptdaka.mvp.model.ExaminationExperienceModel;
import com.telnemex.pptdaka.mvp.presenter.ExaminationExperiencePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.ExaminationExperienceActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires ExaminationExperiencePresenter for ExaminationExperienceActivity from an
 * ExaminationExperienceModule and the app-wide AppComponent.
 */
public final class ExaminationExperienceComponent implements ExaminationExperienceActivityComponent {
  /**
   * Memoized by DoubleCheck, so repeated inject() calls on one component share a single presenter
   * instance.
   */
  private Provider<ExaminationExperiencePresenter> presenter;

  private ExaminationExperienceComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final ExaminationExperienceModule module = builder.examinationExperienceModule;
    // Built at most once per component, from the app's repository manager, Gson and application.
    Provider<ExaminationExperienceModel> model = DoubleCheck.provider(
        () -> new ExaminationExperienceModel(app.repositoryManager(), app.gson(), app.application()));
    // The module's model factory receives the concrete model as a provider rather than an
    // instance, and its result is memoized separately from the model itself.
    Provider<ChampionContract.ChampionModel> modelBinding =
        DoubleCheck.provider(ExaminationExperienceModelFactory.create(module, model));
    Provider<ChampionContract.ChampionView> viewBinding =
        DoubleCheck.provider(ExaminationExperienceViewFactory.create(module));
    // The presenter constructor receives the two contract bindings plus four app-wide services,
    // which are read from AppComponent only when this lambda first runs.
    this.presenter = DoubleCheck.provider(
        () -> new ExaminationExperiencePresenter(modelBinding.get(), viewBinding.get(),
            app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ExaminationExperienceActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private ExaminationExperienceModule examinationExperienceModule;

    private AppComponent appComponent;

    private Builder() {}

    public ExaminationExperienceActivityComponent build() {
      // Both inputs are required, in any order; a missing one makes build() throw
      // IllegalStateException naming the absent type.
      if (examinationExperienceModule == null) {
        throw new IllegalStateException(ExaminationExperienceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ExaminationExperienceComponent(this);
    }

    public Builder examinationExperienceModule(ExaminationExperienceModule examinationExperienceModule) {
      this.examinationExperienceModule = Preconditions.checkNotNull(examinationExperienceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
