/*
 * Builds an ActivityManagePresenter for an ActivityManageActivity. The ActivityManageModel is
 * created from the AppComponent's repository manager, Gson and application and passed to the
 * module's provideModel, which yields the ActivityManageContract.ActivityManageModel2 binding,
 * while provideView yields the view. The presenter combines both with four AppComponent services.
 * All four providers are DoubleCheck-wrapped, so each module method runs at most once per
 * component, on the first inject().
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.ActivityManageModule;
import com.telnemex.pptdaka.mvp.contract.ActivityManageContract;
import com.telnemex.pptdaka.mvp.model.ActivityManageModel;
import com.telnemex.pptdaka.mvp.presenter.ActivityManagePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.ActivityManageActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires ActivityManagePresenter for ActivityManageActivity from an ActivityManageModule and the
 * app-wide AppComponent.
 */
public final class DaggerActivityManageComponent implements ActivityManageActivityComponent {
  private Provider<ActivityManagePresenter> presenter;

  private DaggerActivityManageComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final ActivityManageModule module = builder.activityManageModule;
    Provider<ActivityManageModel> model = DoubleCheck.provider(
        () -> new ActivityManageModel(app.repositoryManager(), app.gson(), app.application()));
    // Wrapping the module call in DoubleCheck means provideModel is invoked once even if the
    // binding is requested again.
    Provider<ActivityManageContract.ActivityManageModel2> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    Provider<ActivityManageContract.ActivityManageView> view = DoubleCheck.provider(() -> module.provideView());
    // Built only on the first presenter.get(), which forces the model binding and then the view
    // binding in argument order.
    this.presenter = DoubleCheck.provider(() -> new ActivityManagePresenter(modelBinding.get(), view.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActivityManageActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private ActivityManageModule activityManageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the interface type, so callers see only inject(ActivityManageActivity).
     */
    public ActivityManageActivityComponent build() {
      if (activityManageModule == null) {
        throw new IllegalStateException(ActivityManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityManageComponent(this);
    }

    /**
     * Null throws here from Preconditions.checkNotNull; leaving the module unset fails later in
     * build() with an IllegalStateException.
     */
    public Builder activityManageModule(ActivityManageModule activityManageModule) {
      this.activityManageModule = Preconditions.checkNotNull(activityManageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
