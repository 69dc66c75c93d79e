package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.HomePageModule;
import com.telnemex.pptdaka.mvp.contract.UserDetailContract;
import com.telnemex.pptdaka.mvp.model.MyHomePageModel;
import com.telnemex.pptdaka.mvp.presenter.MyHomePagePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MyHomePagePresenter for MyHomePageActivity from a HomePageModule and the app-wide
 * AppComponent.
 */
public final class ActivityComponentBuilder3 implements MyHomePageActivityComponent {
  private Provider<MyHomePagePresenter> presenter;

  private ActivityComponentBuilder3(Builder builder) {
    final AppComponent app = builder.appComponent;
    final HomePageModule module = builder.homePageModule;
    Provider<MyHomePageModel> model = DoubleCheck.provider(
        () -> new MyHomePageModel(app.repositoryManager(), app.gson(), app.application()));
    Provider<UserDetailContract.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    Provider<UserDetailContract.View2> view = DoubleCheck.provider(() -> module.provideView());
    this.presenter = DoubleCheck.provider(() -> new MyHomePagePresenter(modelBinding.get(), view.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyHomePageActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private HomePageModule homePageModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyHomePageActivityComponent build() {
      if (homePageModule == null) {
        throw new IllegalStateException(HomePageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentBuilder3(this);
    }

    public Builder homePageModule(HomePageModule homePageModule) {
      this.homePageModule = Preconditions.checkNotNull(homePageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
