/*
 * Assembles memoized providers that end in one FansListPresenter and injects it into
 * FansListFragment through the framework's fragment members injector. Both a FansListModule and an
 * AppComponent must be set on the builder before build. The model and view are bound to the
 * FriendNoticeContract interfaces, which are the types the presenter constructor takes here.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.FansListModelFactory;
import com.telnemex.pptdaka.di.module.FansListModule;
import com.telnemex.pptdaka.di.module.FansListViewFactory;
import com.telnemex.pptdaka.mvp.contract.FriendNoticeContract;
import com.telnemex.pptdaka.mvp.model.FansListModel;
import com.telnemex.pptdaka.mvp.presenter.FansListPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.find.FansListFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires FansListPresenter for FansListFragment from a FansListModule and the app-wide AppComponent.
 */
public final class DaggerFansListComponent implements FansListFragmentComponent {
  /**
   * Memoized, so repeated inject calls on one component share a single presenter.
   */
  private Provider<FansListPresenter> presenter;

  private DaggerFansListComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final FansListModule module = builder.fansListModule;
    // Created on first use from AppComponent's repository manager, Gson and application, then
    // reused.
    Provider<FansListModel> model = DoubleCheck.provider(
        () -> new FansListModel(app.repositoryManager(), app.gson(), app.application()));
    // The module factory adapts the concrete FansListModel to
    // FriendNoticeContract.FriendNoticeModel. The view comes from the module through its own
    // memoized factory on the next line.
    Provider<FriendNoticeContract.FriendNoticeModel> modelBinding = DoubleCheck.provider(FansListModelFactory.create(module, model));
    Provider<FriendNoticeContract.FriendNoticeView> view = DoubleCheck.provider(FansListViewFactory.create(module));
    // Each AppComponent service is read once, when the presenter is first built, in the order the
    // constructor takes them.
    this.presenter = DoubleCheck.provider(() -> new FansListPresenter(modelBinding.get(), view.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FansListFragment fragment) {
    // Fragments use injectMPresenter from the framework's BaseFragment injector rather than the
    // activity injector.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private FansListModule fansListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming FansListModule or AppComponent, checked in that order.
     */
    public FansListFragmentComponent build() {
      if (fansListModule == null) {
        throw new IllegalStateException(FansListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFansListComponent(this);
    }

    public Builder fansListModule(FansListModule fansListModule) {
      // A null argument fails at once with NullPointerException.
      this.fansListModule = Preconditions.checkNotNull(fansListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
