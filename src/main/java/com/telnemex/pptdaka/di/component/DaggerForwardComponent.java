/*
 * Builds a memoized chain of providers that ends in a ForwardPresenter and injects it into
 * ForwardActivity. The ForwardModule adapts the concrete ForwardModel and supplies the view, both
 * typed as the CommentContract interfaces the presenter takes. The builder needs the module and
 * the AppComponent before build, and nothing is created before the first inject.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.ForwardModule;
import com.telnemex.pptdaka.mvp.contract.CommentContract;
import com.telnemex.pptdaka.mvp.model.ForwardModel;
import com.telnemex.pptdaka.mvp.presenter.ForwardPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.find.ForwardActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires ForwardPresenter for ForwardActivity from a ForwardModule and the app-wide AppComponent.
 */
public final class DaggerForwardComponent implements ForwardActivityComponent {
  /**
   * One presenter per component, reused across inject calls.
   */
  private Provider<ForwardPresenter> presenter;

  private DaggerForwardComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final ForwardModule module = builder.forwardModule;
    // Made once from AppComponent's repository manager, Gson and application.
    Provider<ForwardModel> model = DoubleCheck.provider(
        () -> new ForwardModel(app.repositoryManager(), app.gson(), app.application()));
    // Memoized, so provideModel runs at most once per component and receives the single
    // ForwardModel.
    Provider<CommentContract.CommentModel> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    // Also memoized, so provideView is called at most once per component.
    Provider<CommentContract.CommentView> view = DoubleCheck.provider(() -> module.provideView());
    // Arguments must follow the ForwardPresenter constructor order: model, view, error handler,
    // application, image loader, app manager.
    this.presenter = DoubleCheck.provider(() -> new ForwardPresenter(modelBinding.get(), view.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ForwardActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private ForwardModule forwardModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing piece, checking the module first.
     */
    public ForwardActivityComponent build() {
      if (forwardModule == null) {
        throw new IllegalStateException(ForwardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForwardComponent(this);
    }

    public Builder forwardModule(ForwardModule forwardModule) {
      // A null module is rejected immediately with NullPointerException.
      this.forwardModule = Preconditions.checkNotNull(forwardModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
