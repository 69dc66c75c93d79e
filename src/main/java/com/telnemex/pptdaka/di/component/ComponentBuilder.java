/*
 * Builds an EditionDataPresenter for an EditionDataActivity, with the model and view bound to
 * UploadContract types through the module's factories. The caller sets editionDataModule() and
 * appComponent() on the Builder, and build() returns the component. Its inject() makes the first
 * get() on the presenter provider, which pulls the model binding, the EditionDataModel behind it
 * and the view binding. Each provider is wrapped in DoubleCheck, so each object is created once
 * per component.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.EditionDataModelFactory;
import com.telnemex.pptdaka.di.module.EditionDataModule;
import com.telnemex.pptdaka.di.module.EditionDataViewFactory;
import com.telnemex.pptdaka.mvp.contract.UploadContract;
import com.telnemex.pptdaka.mvp.model.EditionDataModel;
import com.telnemex.pptdaka.mvp.presenter.EditionDataPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.EditionDataActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires EditionDataPresenter for EditionDataActivity from an EditionDataModule and the app-wide
 * AppComponent.
 */
public final class ComponentBuilder implements EditionDataActivityComponent {
  private Provider<EditionDataPresenter> presenter;

  private ComponentBuilder(Builder builder) {
    final AppComponent app = builder.appComponent;
    final EditionDataModule module = builder.editionDataModule;
    // Created lazily from the AppComponent's repository manager, Gson and application, and cached
    // after the first get().
    Provider<EditionDataModel> model = DoubleCheck.provider(
        () -> new EditionDataModel(app.repositoryManager(), app.gson(), app.application()));
    final Provider<UploadContract.UploadModel> modelBinding =
        DoubleCheck.provider(EditionDataModelFactory.create(module, model));
    final Provider<UploadContract.UploadView> viewBinding =
        DoubleCheck.provider(EditionDataViewFactory.create(module));
    // The four app services are read when the presenter is first built, not when the component is
    // constructed.
    this.presenter = DoubleCheck.provider(
        () -> new EditionDataPresenter(
            modelBinding.get(),
            viewBinding.get(),
            app.rxErrorHandler(),
            app.application(),
            app.imageLoader(),
            app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EditionDataActivity activity) {
    // Each call passes the same cached presenter, so injecting a second activity with one
    // component shares it.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private EditionDataModule editionDataModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so a missing part fails here with its class name
     * instead of later inside a provider.
     */
    public EditionDataActivityComponent build() {
      if (editionDataModule == null) {
        throw new IllegalStateException(EditionDataModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ComponentBuilder(this);
    }

    public Builder editionDataModule(EditionDataModule editionDataModule) {
      this.editionDataModule = Preconditions.checkNotNull(editionDataModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
