/*
 * Produces one MultiDownloadPresenter per component through MultiDownloadPresenterFactory and
 * injects it into MultiDownloadFragment. Each constructor argument reaches the factory as its own
 * provider, and the factory result is memoized. Both a MultiDownloadModule and an AppComponent
 * must be set on the builder before build. Nothing is created until inject first asks for the
 * presenter.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.MultiDownloadModule;
import com.telnemex.pptdaka.mvp.model.MultiDownloadModel;
import com.telnemex.pptdaka.mvp.presenter.MultiDownloadPresenter;
import com.telnemex.pptdaka.mvp.presenter.MultiDownloadPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.MultiDownloadFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MultiDownloadPresenter for MultiDownloadFragment from a MultiDownloadModule and the
 * app-wide AppComponent.
 */
public final class DaggerMultiDownloadFragmentComponent implements MultiDownloadFragmentComponent {
  /**
   * DoubleCheck keeps one presenter per component, so every inject call gets the same one.
   */
  private Provider<MultiDownloadPresenter> presenter;

  private DaggerMultiDownloadFragmentComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final MultiDownloadModule module = builder.multiDownloadModule;
    // Built once from AppComponent's repository manager, Gson and application. Each provideModel
    // call below receives this same instance.
    Provider<MultiDownloadModel> model = DoubleCheck.provider(
        () -> new MultiDownloadModel(app.repositoryManager(), app.gson(), app.application()));
    // These lambdas are not memoized and call the module or app on every get. The order (model,
    // view, error handler, application, image loader, app manager) must match the factory.
    this.presenter = DoubleCheck.provider(MultiDownloadPresenterFactory.create(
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
  public void inject(MultiDownloadFragment fragment) {
    // The first call creates the presenter and model, and the framework's fragment injector stores
    // the presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private MultiDownloadModule multiDownloadModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent, and throws IllegalStateException naming the
     * first one missing.
     */
    public MultiDownloadFragmentComponent build() {
      if (multiDownloadModule == null) {
        throw new IllegalStateException(MultiDownloadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMultiDownloadFragmentComponent(this);
    }

    public Builder multiDownloadModule(MultiDownloadModule multiDownloadModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null module.
      this.multiDownloadModule = Preconditions.checkNotNull(multiDownloadModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
