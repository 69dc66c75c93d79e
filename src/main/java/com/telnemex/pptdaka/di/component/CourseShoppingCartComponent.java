/*
 * Builds a CourseShoppingCartPresenter for a CourseShoppingCartActivity. The
 * CourseShoppingCartModel is created from the AppComponent's repository manager, Gson and
 * application, then handed to the module's model factory, whose result is typed as
 * CoursePackDetailContract.CoursePackDetailModel. The module's view factory supplies the matching
 * view type. The presenter is assembled from those two bindings plus four AppComponent services.
 * Each step is wrapped in DoubleCheck and runs on its first get(), so a component creates each
 * object at most once.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.di.module.CourseShoppingCartModule;
import com.telnemex.pptdaka.di.module.CourseShoppingCartModule_ProvideModelFactory;
import com.telnemex.pptdaka.di.module.CourseShoppingCartModule_ProvideViewFactory;
import com.telnemex.pptdaka.mvp.contract.CoursePackDetailContract;
import com.telnemex.pptdaka.mvp.model.CourseShoppingCartModel;
import com.telnemex.pptdaka.mvp.presenter.CourseShoppingCartPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.CourseShoppingCartActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires CourseShoppingCartPresenter for CourseShoppingCartActivity (购课单) from a
 * CourseShoppingCartModule and the app-wide AppComponent.
 */
@ActivityScope
public final class CourseShoppingCartComponent {
  private Provider<CourseShoppingCartPresenter> presenter;

  /**
   * Reads the module directly from the builder; build() has already ensured that it and the
   * AppComponent are non-null.
   */
  private CourseShoppingCartComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    Provider<CourseShoppingCartModel> model = DoubleCheck.provider(
        () -> new CourseShoppingCartModel(app.repositoryManager(), app.gson(), app.application()));
    Provider<CoursePackDetailContract.CoursePackDetailModel> modelBinding = DoubleCheck.provider(
        CourseShoppingCartModule_ProvideModelFactory.create(builder.courseShoppingCartModule, model));
    Provider<CoursePackDetailContract.CoursePackDetailView> viewBinding = DoubleCheck.provider(
        CourseShoppingCartModule_ProvideViewFactory.create(builder.courseShoppingCartModule));
    // Argument order is model, view, error handler, application, image loader, app manager, and it
    // has to match the presenter's constructor.
    this.presenter = DoubleCheck.provider(() -> new CourseShoppingCartPresenter(modelBinding.get(), viewBinding.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Not an interface override; callers need the concrete CourseShoppingCartComponent returned by
   * build() to reach this method.
   */
  public void inject(CourseShoppingCartActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private CourseShoppingCartModule courseShoppingCartModule;

    private AppComponent appComponent;

    private Builder() {}

    public CourseShoppingCartComponent build() {
      if (courseShoppingCartModule == null) {
        throw new IllegalStateException(CourseShoppingCartModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseShoppingCartComponent(this);
    }

    /**
     * Throws from Preconditions.checkNotNull at once on null, before build() is reached.
     */
    public Builder courseShoppingCartModule(CourseShoppingCartModule courseShoppingCartModule) {
      this.courseShoppingCartModule = Preconditions.checkNotNull(courseShoppingCartModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
