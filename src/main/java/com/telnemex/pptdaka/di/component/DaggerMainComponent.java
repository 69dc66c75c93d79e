/*
 * Produces one MainPresenter per component and injects it into MainActivity, passing
 * MainPresenterFactory a provider for each argument. build requires both a MainModule and an
 * AppComponent. Unlike the other components alongside it, this one supplies no image loader, and
 * it passes the view before the model.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.MainModule;
import com.telnemex.pptdaka.mvp.model.MainModel;
import com.telnemex.pptdaka.mvp.presenter.MainPresenter;
import com.telnemex.pptdaka.mvp.presenter.MainPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.MainActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MainPresenter for MainActivity from a MainModule and the app-wide AppComponent.
 */
public final class DaggerMainComponent implements MainActivityComponent {
  /**
   * One presenter per component, reused by each inject call.
   */
  private Provider<MainPresenter> presenter;

  private DaggerMainComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final MainModule module = builder.mainModule;
    // Memoized model, built from the repository manager, Gson and application.
    Provider<MainModel> model = DoubleCheck.provider(
        () -> new MainModel(app.repositoryManager(), app.gson(), app.application()));
    // The order is view, model, error handler, app manager, application, which must match
    // MainPresenterFactory.create. Each lambda asks the module or the AppComponent afresh, and the
    // outer DoubleCheck limits construction to once per component.
    this.presenter = DoubleCheck.provider(MainPresenterFactory.create(
        () -> module.provideView(),
        () -> module.provideModel(model.get()),
        () -> app.rxErrorHandler(),
        () -> app.appManager(),
        () -> app.application()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainActivity activity) {
    // The first call creates the presenter and the model.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The IllegalStateException names the missing MainModule or AppComponent, checking the module
     * first.
     */
    public MainActivityComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // A null module fails immediately with NullPointerException.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
