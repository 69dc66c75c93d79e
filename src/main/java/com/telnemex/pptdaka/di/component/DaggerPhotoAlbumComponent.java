/*
 * Gives MyPhotoAlbumActivity one MyPhotoAlbumPresenter, built from a PhotoAlbumModule and the
 * AppComponent. The Builder requires both inputs. The private constructor then creates four cached
 * providers in dependency order: the concrete model, the UploadContract2.Model binding the module
 * derives from it, the UploadContract2.View2 from the module, and the presenter that reads both
 * bindings plus AppComponent services. Creation is lazy and starts on the first inject.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.PhotoAlbumModule;
import com.telnemex.pptdaka.mvp.contract.UploadContract2;
import com.telnemex.pptdaka.mvp.model.MyPhotoAlbumModel;
import com.telnemex.pptdaka.mvp.presenter.MyPhotoAlbumPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.MyPhotoAlbumActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires MyPhotoAlbumPresenter for MyPhotoAlbumActivity from a PhotoAlbumModule and the app-wide
 * AppComponent.
 */
public final class DaggerPhotoAlbumComponent implements MyPhotoAlbumActivityComponent {
  private Provider<MyPhotoAlbumPresenter> presenter;

  private DaggerPhotoAlbumComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final PhotoAlbumModule module = builder.photoAlbumModule;
    // The concrete model is built once from AppComponent's repository manager, Gson and
    // Application.
    Provider<MyPhotoAlbumModel> model = DoubleCheck.provider(
        () -> new MyPhotoAlbumModel(app.repositoryManager(), app.gson(), app.application()));
    // Passes the cached concrete model to the module, which returns it as the contract type. This
    // is cached, so the presenter always sees the same binding.
    Provider<UploadContract2.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    // The view binding comes from the module alone and takes nothing from AppComponent.
    Provider<UploadContract2.View2> view = DoubleCheck.provider(() -> module.provideView());
    // The lambda captures modelBinding and view, so both locals must be assigned before this line
    // for the code to compile.
    this.presenter = DoubleCheck.provider(() -> new MyPhotoAlbumPresenter(modelBinding.get(), view.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyPhotoAlbumActivity activity) {
    // Every activity passed here receives the same presenter instance.
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private PhotoAlbumModule photoAlbumModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyPhotoAlbumActivityComponent build() {
      // The module check runs first, so a builder with neither input set throws an error naming
      // PhotoAlbumModule.
      if (photoAlbumModule == null) {
        throw new IllegalStateException(PhotoAlbumModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoAlbumComponent(this);
    }

    public Builder photoAlbumModule(PhotoAlbumModule photoAlbumModule) {
      this.photoAlbumModule = Preconditions.checkNotNull(photoAlbumModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
