/*
 * Gives PaymentFragment one PaymentPresenter, built from a PaymentModule and the AppComponent.
 * build() requires both, then the private constructor chains providers. First comes a cached
 * PaymentModel. Next come the model and view bindings produced through the PaymentModule
 * factories, each cached. Last is the presenter from PaymentPresenterFactory, fed by those
 * bindings and by four lambdas that call AppComponent. The outer DoubleCheck means the whole chain
 * is evaluated once, on the first inject.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.telnemex.pptdaka.di.module.PaymentModule;
import com.telnemex.pptdaka.mvp.model.PaymentModel;
import com.telnemex.pptdaka.mvp.presenter.PaymentPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.PaymentFragment;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires PaymentPresenter for PaymentFragment from a PaymentModule and the app-wide AppComponent.
 */
public final class DaggerPaymentComponent implements PaymentFragmentComponent {
  private Provider<PaymentPresenter> presenter;

  private DaggerPaymentComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PaymentModule module = builder.module;
    // Reads the repository manager, Gson and Application from AppComponent on the first request,
    // then caches the model for the module binding below.
    Provider<PaymentModel> model = DoubleCheck.provider(
        () -> new PaymentModel(app.repositoryManager(), app.gson(), app.application()));
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.PaymentPresenterFactory.create(
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.PaymentModule_ProvideModelFactory.create(module, model)),
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.PaymentModule_ProvideViewFactory.create(module)),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PaymentFragment fragment) {
    // Every fragment injected here gets the same cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private PaymentModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PaymentFragmentComponent build() {
      // PaymentModule is checked before AppComponent, so a builder with nothing set throws an
      // error naming PaymentModule.
      if (module == null) {
        throw new IllegalStateException(PaymentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentComponent(this);
    }

    public Builder paymentModule(PaymentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
