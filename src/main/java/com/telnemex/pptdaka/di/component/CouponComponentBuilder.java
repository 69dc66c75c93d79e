/*
 * Builds a MyCouponPresenter for a MyCouponActivity. The module's model and view factories, and
 * the MyCouponModel they wrap, are each cached with DoubleCheck. The presenter factory receives
 * them together with lambdas that read the AppComponent's error handler, application, image loader
 * and app manager. Nothing is created until inject() first asks the presenter provider, and later
 * calls on the same component reuse that presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.telnemex.pptdaka.di.module.MyCouponModule;
import com.telnemex.pptdaka.mvp.model.MyCouponModel;
import com.telnemex.pptdaka.mvp.presenter.MyCouponPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.MyCouponActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MyCouponPresenter for MyCouponActivity from a MyCouponModule and the app-wide AppComponent.
 */
public final class CouponComponentBuilder implements MyCouponActivityComponent {
  private Provider<MyCouponPresenter> presenter;

  private CouponComponentBuilder(Builder builder) {
    final AppComponent app = builder.appComponent;
    final MyCouponModule module = builder.module;
    Provider<MyCouponModel> model = DoubleCheck.provider(
        () -> new MyCouponModel(app.repositoryManager(), app.gson(), app.application()));
    // The model and view factories are DoubleCheck-wrapped here, so each yields one cached binding
    // however many times it is asked.
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.MyCouponPresenterFactory.create(
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.MyCouponModule_ProvideModelFactory.create(module, model)),
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.MyCouponModule_ProvideViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyCouponActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private MyCouponModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * myCouponModule() and appComponent() may be called in either order; both must be set before
     * build(), and each setter already rejects null.
     */
    public MyCouponActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(MyCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CouponComponentBuilder(this);
    }

    public Builder myCouponModule(MyCouponModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
