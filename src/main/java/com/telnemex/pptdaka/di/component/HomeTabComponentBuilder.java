/*
 * Builds a per-instance object graph that supplies a HomeTabPresenter to a HomeTabFragment,
 * returned as a HomeTabFragmentComponent. The Builder needs a HomeTabModule and an AppComponent,
 * the latter set through the method named initialize. The constructor then builds a memoized model
 * provider and hands HomeTabPresenterFactory a set of lambdas. The presenter is created once per
 * component, when inject() first asks for it, and is stored on the fragment through
 * BaseFragment_MembersInjector.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.HomeTabModule;
import com.telnemex.pptdaka.mvp.model.HomeTabModel;
import com.telnemex.pptdaka.mvp.presenter.HomeTabPresenter;
import com.telnemex.pptdaka.mvp.presenter.HomeTabPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.HomeTabFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires HomeTabPresenter for HomeTabFragment from a HomeTabModule and the app-wide AppComponent.
 */
public final class HomeTabComponentBuilder implements HomeTabFragmentComponent {
  private Provider<HomeTabPresenter> presenter;

  private HomeTabComponentBuilder(Builder builder) {
    final AppComponent app = builder.appComponent;
    final HomeTabModule module = builder.homeTabModule;
    // Memoized, so repeated module.provideModel calls in the lambdas below still receive one model
    // instance.
    Provider<HomeTabModel> model = DoubleCheck.provider(
        () -> new HomeTabModel(app.repositoryManager(), app.gson(), app.application()));
    // These lambdas are not memoized themselves, so the module and AppComponent are consulted each
    // time the factory reads them; only the outer provider caches the presenter.
    this.presenter = DoubleCheck.provider(HomeTabPresenterFactory.create(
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

  @Override
  public void inject(HomeTabFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private HomeTabModule homeTabModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeTabFragmentComponent build() {
      if (homeTabModule == null) {
        throw new IllegalStateException(HomeTabModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeTabComponentBuilder(this);
    }

    public Builder homeTabModule(HomeTabModule homeTabModule) {
      this.homeTabModule = Preconditions.checkNotNull(homeTabModule);
      return this;
    }

    /**
     * Sets the AppComponent despite its name, and rejects null immediately.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
