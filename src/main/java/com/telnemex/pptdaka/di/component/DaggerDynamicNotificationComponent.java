/*
 * Builds a chain of memoized providers that ends in one DynamicNotificationPresenter, then hands
 * that presenter to the activity in inject. Only the private constructor, reached from
 * Builder.build, sets up the chain, and it reads both the module and the AppComponent from the
 * builder, so both must be set before build. Nothing in the chain is created until the first
 * inject call asks the presenter provider for its value.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.DynamicNotificationModelFactory;
import com.telnemex.pptdaka.di.module.DynamicNotificationModule;
import com.telnemex.pptdaka.di.module.DynamicNotificationViewFactory;
import com.telnemex.pptdaka.mvp.contract.DynamicNotificationContract;
import com.telnemex.pptdaka.mvp.model.DynamicNotificationModel;
import com.telnemex.pptdaka.mvp.presenter.DynamicNotificationPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.find.DynamicNotificationActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires DynamicNotificationPresenter for DynamicNotificationActivity from a
 * DynamicNotificationModule and the app-wide AppComponent.
 */
public final class DaggerDynamicNotificationComponent implements DynamicNotificationActivityComponent {
  /**
   * DoubleCheck memoizes this provider, so every inject call on one component instance receives
   * the same presenter, while a new component builds a new one.
   */
  private Provider<DynamicNotificationPresenter> presenter;

  private DaggerDynamicNotificationComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final DynamicNotificationModule module = builder.dynamicNotificationModule;
    // The model is created once per component from the repository manager, Gson and application
    // that AppComponent supplies. app and module are final locals so the lambdas can keep using
    // them after the constructor returns.
    Provider<DynamicNotificationModel> model = DoubleCheck.provider(
        () -> new DynamicNotificationModel(app.repositoryManager(), app.gson(), app.application()));
    // The module factory turns the concrete model into the contract type DynamicNotificationModel2
    // that the presenter takes, and DoubleCheck keeps one binding per component.
    Provider<DynamicNotificationContract.DynamicNotificationModel2> modelBinding = DoubleCheck.provider(DynamicNotificationModelFactory.create(module, model));
    Provider<DynamicNotificationContract.DynamicNotificationView> view = DoubleCheck.provider(DynamicNotificationViewFactory.create(module));
    // The arguments follow the presenter constructor order: model binding, view, error handler,
    // application, image loader, app manager.
    this.presenter = DoubleCheck.provider(() -> new DynamicNotificationPresenter(modelBinding.get(), view.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DynamicNotificationActivity activity) {
    // The first call to presenter.get here is what creates the model, the view and the presenter.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private DynamicNotificationModule dynamicNotificationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so if both are missing the
     * IllegalStateException names the module.
     */
    public DynamicNotificationActivityComponent build() {
      if (dynamicNotificationModule == null) {
        throw new IllegalStateException(DynamicNotificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicNotificationComponent(this);
    }

    public Builder dynamicNotificationModule(DynamicNotificationModule dynamicNotificationModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null fails here
      // rather than at build.
      this.dynamicNotificationModule = Preconditions.checkNotNull(dynamicNotificationModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
