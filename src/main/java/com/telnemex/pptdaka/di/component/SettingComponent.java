/*
 * Creates one SettingPresenter per component and hands it to SettingActivity. The Builder requires
 * both a SettingModule and an AppComponent before build() succeeds. The constructor chains a
 * memoized SettingModel provider into a memoized presenter provider, which also receives the
 * module's view and the error handler, application, image loader and app manager from
 * AppComponent. All of this is created on the first inject().
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.SettingModule;
import com.telnemex.pptdaka.mvp.model.SettingModel;
import com.telnemex.pptdaka.mvp.presenter.SettingPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.SettingActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires SettingPresenter for SettingActivity from a SettingModule and the app-wide AppComponent.
 */
public final class SettingComponent {
  /**
   * Because the presenter is memoized, two inject() calls on one component yield the same
   * instance.
   */
  private Provider<SettingPresenter> presenter;

  /**
   * The builder's fields are snapshotted into finals that the lambdas capture.
   */
  private SettingComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final SettingModule module = builder.settingModule;
    Provider<SettingModel> model = DoubleCheck.provider(
        () -> new SettingModel(app.repositoryManager(), app.gson(), app.application()));
    // Here the module turns the concrete SettingModel into the type the presenter expects, and it
    // also supplies the view.
    this.presenter = DoubleCheck.provider(
        () -> new SettingPresenter(
            module.provideModel(model.get()),
            module.provideView(),
            app.rxErrorHandler(),
            app.application(),
            app.imageLoader(),
            app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SettingActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so the module's message wins when both are
     * missing.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingComponent(this);
    }

    /**
     * checkNotNull throws on null, so the error points to this setter rather than to build().
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
