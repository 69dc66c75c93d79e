/*
 * Gives MyStudyFragment instances one MyStudyPresenter, built from a StudyModule and the
 * AppComponent. build() refuses to run until both are set. The private constructor then sets up a
 * cached model provider and a cached presenter provider. The presenter lambda calls the module's
 * provideModel and provideView itself, so those module methods run on the first inject and their
 * results stay inside the cached presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.StudyModule;
import com.telnemex.pptdaka.mvp.model.MyStudyModel;
import com.telnemex.pptdaka.mvp.presenter.MyStudyPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.study.MyStudyFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MyStudyPresenter for MyStudyFragment from a StudyModule and the app-wide AppComponent.
 */
public final class DaggerMyStudyComponent implements MyStudyFragmentComponent {
  private Provider<MyStudyPresenter> presenter;

  private DaggerMyStudyComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final StudyModule module = builder.studyModule;
    // Built lazily from AppComponent's repository manager, Gson and Application, then cached, so
    // each later model.get() returns the same MyStudyModel.
    Provider<MyStudyModel> model = DoubleCheck.provider(
        () -> new MyStudyModel(app.repositoryManager(), app.gson(), app.application()));
    // Because this provider is memoized, every later inject reuses the first presenter without
    // calling the module or AppComponent again.
    this.presenter = DoubleCheck.provider(
        () -> new MyStudyPresenter(module.provideModel(model.get()), module.provideView(),
            app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyStudyFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private StudyModule studyModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyStudyFragmentComponent build() {
      // StudyModule is checked first, so a builder with neither input set fails with a message
      // naming StudyModule.
      if (studyModule == null) {
        throw new IllegalStateException(StudyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyStudyComponent(this);
    }

    public Builder studyModule(StudyModule studyModule) {
      this.studyModule = Preconditions.checkNotNull(studyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
