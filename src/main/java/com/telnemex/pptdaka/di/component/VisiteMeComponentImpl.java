/*
 * Implements VisiteMeFragmentComponent by building one VisiteMePresenter and handing it to
 * VisiteMeFragment. A FragmentModule and an AppComponent come from the Builder, whose initialize()
 * sets the AppComponent. Unlike a chain with only two providers, the constructor memoizes four:
 * the model, the module's model binding, the module's view and finally the presenter. build()
 * returns the interface type, so callers see only inject().
 */
package com.telnemex.pptdaka.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.di.module.FragmentModule;
import com.telnemex.pptdaka.mvp.contract.VisitorContract;
import com.telnemex.pptdaka.mvp.model.VisiteMeModel;
import com.telnemex.pptdaka.mvp.presenter.VisiteMePresenter;
import com.telnemex.pptdaka.mvp.ui.fragment.find.VisiteMeFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires VisiteMePresenter for VisiteMeFragment from a FragmentModule and the app-wide AppComponent.
 */
public final class VisiteMeComponentImpl implements VisiteMeFragmentComponent {
  /**
   * The presenter is memoized, so every fragment injected by this component instance shares it.
   */
  private Provider<VisiteMePresenter> presenter;

  /**
   * The builder's fields are captured as finals, so the component is independent of later builder
   * calls.
   */
  private VisiteMeComponentImpl(Builder builder) {
    final AppComponent app = builder.appComponent;
    final FragmentModule module = builder.fragmentModule;
    Provider<VisiteMeModel> model = DoubleCheck.provider(
        () -> new VisiteMeModel(app.repositoryManager(), app.gson(), app.application()));
    // The model binding is memoized on its own, so provideModel runs at most once per component.
    Provider<VisitorContract.Model> modelBinding = DoubleCheck.provider(() -> module.provideModel(model.get()));
    // The view is also memoized, so provideView is called at most once even if the presenter
    // provider were rebuilt.
    Provider<VisitorContract.View2> view = DoubleCheck.provider(() -> module.provideView());
    // The presenter pulls the binding and the view from the providers above, so both are created
    // on the first inject().
    this.presenter = DoubleCheck.provider(() -> new VisiteMePresenter(modelBinding.get(), view.get(),
        app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(VisiteMeFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The declared return type is the interface, which hides builder() and this class from
     * callers.
     */
    public VisiteMeFragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VisiteMeComponentImpl(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * initialize() stores only the AppComponent, and it rejects null through checkNotNull.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
