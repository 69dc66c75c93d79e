/*
 * Builds a per-instance object graph that supplies a NoticePresenter to a NoticeFragment, exposed
 * as NoticeFragmentComponent. Once a NoticeModule and an AppComponent are set on the Builder, the
 * constructor chains four memoized providers: concrete model, module model binding, module view
 * binding and presenter. Nothing runs until inject() first requests the presenter, and every later
 * caller on this component gets that same instance.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.NoticeModule;
import com.telnemex.pptdaka.mvp.contract.NoticeContract;
import com.telnemex.pptdaka.mvp.model.NoticeModel;
import com.telnemex.pptdaka.mvp.presenter.NoticePresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.find.NoticeFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires NoticePresenter for NoticeFragment from a NoticeModule and the app-wide AppComponent.
 */
public final class NoticeComponent implements NoticeFragmentComponent {
  private Provider<NoticePresenter> presenter;

  private NoticeComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final NoticeModule module = builder.noticeModule;
    Provider<NoticeModel> model = DoubleCheck.provider(
        () -> new NoticeModel(app.repositoryManager(), app.gson(), app.application()));
    // The model binding and the view binding are memoized separately, so each module method is
    // called at most once per component.
    Provider<NoticeContract.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    Provider<NoticeContract.View2> view = DoubleCheck.provider(() -> module.provideView());
    // App-wide services are read from AppComponent inside the lambda, at first presenter creation
    // rather than at component construction.
    this.presenter = DoubleCheck.provider(() -> new NoticePresenter(modelBinding.get(), view.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NoticeFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private NoticeModule noticeModule;

    private AppComponent appComponent;

    private Builder() {}

    public NoticeFragmentComponent build() {
      // Both module and AppComponent are required; a missing one surfaces as IllegalStateException
      // naming its type.
      if (noticeModule == null) {
        throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NoticeComponent(this);
    }

    public Builder noticeModule(NoticeModule noticeModule) {
      this.noticeModule = Preconditions.checkNotNull(noticeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
