/*
 * Builds an AllDiscussPresenter for an AllDiscussActivity through AllDiscussPresenter_Factory. The
 * factory receives lambdas: the model one calls the module's provideModel on a cached
 * AllDiscussModel, the view one calls provideView, and the rest read four AppComponent services.
 * The presenter provider is cached with DoubleCheck, so one component yields one presenter,
 * created on the first inject().
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.AllDiscussModule;
import com.telnemex.pptdaka.mvp.model.AllDiscussModel;
import com.telnemex.pptdaka.mvp.presenter.AllDiscussPresenter;
import com.telnemex.pptdaka.mvp.presenter.AllDiscussPresenter_Factory;
import com.telnemex.pptdaka.mvp.ui.activity.AllDiscussActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires AllDiscussPresenter for AllDiscussActivity from an AllDiscussModule and the app-wide
 * AppComponent.
 */
public final class DaggerAllDiscussComponent {
  private Provider<AllDiscussPresenter> presenter;

  private DaggerAllDiscussComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final AllDiscussModule module = builder.allDiscussModule;
    Provider<AllDiscussModel> model = DoubleCheck.provider(
        () -> new AllDiscussModel(app.repositoryManager(), app.gson(), app.application()));
    // Only the model and presenter are cached; the module lambdas are plain, so each get() on them
    // calls the module method again.
    this.presenter = DoubleCheck.provider(AllDiscussPresenter_Factory.create(
        () -> module.provideModel(model.get()),
        () -> module.provideView(),
        () -> app.rxErrorHandler(),
        () -> app.application(),
        () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(AllDiscussActivity allDiscussActivity) {
    BaseActivity_MembersInjector.injectPresenter(allDiscussActivity, presenter.get());
  }

  public static final class Builder {
    private AllDiscussModule allDiscussModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent are required; the module check runs first, so with
     * neither set its message is the one thrown.
     */
    public DaggerAllDiscussComponent build() {
      if (allDiscussModule == null) {
        throw new IllegalStateException(AllDiscussModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllDiscussComponent(this);
    }

    public Builder allDiscussModule(AllDiscussModule allDiscussModule) {
      this.allDiscussModule = Preconditions.checkNotNull(allDiscussModule);
      return this;
    }

    /**
     * Named initialize rather than appComponent, but it only stores the AppComponent after a null
     * check.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
