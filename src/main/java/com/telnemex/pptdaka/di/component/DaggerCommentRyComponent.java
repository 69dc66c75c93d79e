/*
 * Builds the graph that injects a CommentRyPresenter into CommentRyFragment behind
 * CommentRyFragmentComponent. The module converts a concrete CommentRyModel into a
 * CommentListContract.CommentListModel and supplies a CommentListView. The presenter factory takes
 * those two with four AppComponent values. Every provider is memoized, so the first inject builds
 * the chain once and later injects reuse it.
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.CommentRyModule;
import com.telnemex.pptdaka.di.module.CommentRyViewFactory;
import com.telnemex.pptdaka.mvp.contract.CommentListContract;
import com.telnemex.pptdaka.mvp.model.CommentRyModel;
import com.telnemex.pptdaka.mvp.presenter.CommentRyPresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.find.CommentRyFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires CommentRyPresenter for CommentRyFragment from a CommentRyModule and the app-wide
 * AppComponent.
 */
public final class DaggerCommentRyComponent implements CommentRyFragmentComponent {
  private Provider<CommentRyPresenter> presenter;

  private DaggerCommentRyComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final CommentRyModule module = builder.commentRyModule;
    Provider<CommentRyModel> model = DoubleCheck.provider(
        () -> new CommentRyModel(app.repositoryManager(), app.gson(), app.application()));
    // Both factories are named CommentRyPresenterFactory, so each is fully qualified. This
    // di.module one adapts the module and the model provider into the contract model type.
    Provider<CommentListContract.CommentListModel> modelBinding =
        DoubleCheck.provider(com.telnemex.pptdaka.di.module.CommentRyPresenterFactory.create(module, model));
    // The view binding is cached too, so the module supplies the view once per component.
    Provider<CommentListContract.CommentListView> view = DoubleCheck.provider(CommentRyViewFactory.create(module));
    this.presenter = DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.CommentRyPresenterFactory.create(
        modelBinding, view, () -> app.rxErrorHandler(), () -> app.application(), () -> app.imageLoader(),
        () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CommentRyFragment fragment) {
    // The presenter goes into the fragment's mPresenter field through the base fragment injector;
    // repeated calls give the same cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private CommentRyModule commentRyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or the AppComponent is unset, in that order, and
     * returns the interface type.
     */
    public CommentRyFragmentComponent build() {
      if (commentRyModule == null) {
        throw new IllegalStateException(CommentRyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentRyComponent(this);
    }

    public Builder commentRyModule(CommentRyModule commentRyModule) {
      // A null argument fails here through Preconditions.checkNotNull; calling again replaces the
      // module.
      this.commentRyModule = Preconditions.checkNotNull(commentRyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
