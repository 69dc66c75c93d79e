/*
 * Assembles the presenter for ForwardListFragment and hands it to the fragment. A caller gets a
 * Builder from builder(), gives it a ForwardListModule and an AppComponent, and calls build(),
 * which checks both and then runs initialize to create every provider once, in dependency order.
 * App-wide services come live from the AppComponent through small adapter classes. The model,
 * contract model, view and presenter are wrapped in DoubleCheck, so each is created at most once
 * per component instance. inject reads the cached presenter and assigns it to the fragment.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.ForwardListContractModelFactory;
import com.telnemex.pptdaka.di.module.ForwardListModule;
import com.telnemex.pptdaka.di.module.ForwardListViewFactory;
import com.telnemex.pptdaka.mvp.contract.ForwardContract;
import com.telnemex.pptdaka.mvp.model.ForwardListModel;
import com.telnemex.pptdaka.mvp.model.ForwardListModelFactory;
import com.telnemex.pptdaka.mvp.presenter.ForwardListPresenter;
import com.telnemex.pptdaka.mvp.presenter.ForwardListPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.find.ForwardListFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForwardListComponentImpl implements ForwardListFragmentComponent {

    /**
     * Passed only to the model factory, so the repository manager is first requested when the
     * model is first built.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    /**
     * Passed to both the model factory and the presenter factory; every get() on it calls
     * AppComponent.application() again.
     */
    private Provider<Application> applicationProvider;

    /**
     * DoubleCheck memoizes this: the first get() builds the model from the three adapters above,
     * and later calls return that same object.
     */
    private Provider<ForwardListModel> forwardListModelProvider;

    /**
     * Built from the module plus forwardListModelProvider, so it needs that field assigned first.
     */
    private Provider<ForwardContract.ForwardModel2> forwardListContractModelProvider;

    /**
     * Produced from the module alone; because of DoubleCheck, every get() after the first returns
     * the first view the module gave.
     */
    private Provider<ForwardContract.ForwardView> forwardListViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Top of the graph. Its first get() pulls the contract model, the view and four AppComponent
     * adapters; later calls reuse the stored presenter.
     */
    private Provider<ForwardListPresenter> forwardListPresenterProvider;

    /**
     * Private, so it is reached only from Builder.build after both inputs have passed the null
     * checks.
     */
    private ForwardListComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters. Each factory receives the provider fields set above it, so moving
     * the presenter line above the contract-model line would pass null into
     * ForwardListPresenterFactory. No model, view or presenter object is created here; each
     * appears on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // On the first presenter get(), the chain runs presenter → contract model → this model →
        // repositoryManager(), gson(), application(), each called once for that build.
        this.forwardListModelProvider =
                dagger.internal.DoubleCheck.provider(ForwardListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.forwardListContractModelProvider =
                dagger.internal.DoubleCheck.provider(ForwardListContractModelFactory.create(builder.module, forwardListModelProvider));
        this.forwardListViewProvider =
                dagger.internal.DoubleCheck.provider(ForwardListViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.forwardListPresenterProvider =
                dagger.internal.DoubleCheck.provider(ForwardListPresenterFactory.create(
                        forwardListContractModelProvider,
                        forwardListViewProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * Because the presenter provider is scoped, two fragments injected through the same component
     * receive the same presenter instance.
     */
    @Override
    public void inject(ForwardListFragment fragment) {
        injectFragment(fragment);
    }

    private ForwardListFragment injectFragment(ForwardListFragment instance) {
        // A null from any AppComponent getter reached during the first build surfaces here as a
        // NullPointerException.
        BaseFragment_MembersInjector.injectMPresenter(instance, forwardListPresenterProvider.get());
        return instance;
    }

    /**
     * Setters may be called in any order and more than once; the last non-null value wins.
     */
    public static final class Builder {
        private ForwardListModule module;

        private AppComponent appComponent;

        private Builder() {}

        public ForwardListFragmentComponent build() {
            // A missing input fails here with IllegalStateException naming its type, before any
            // provider exists.
            if (module == null) {
                throw new IllegalStateException(ForwardListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ForwardListComponentImpl(this);
        }

        public Builder appModule(ForwardListModule module) {
            // A null argument throws NullPointerException at once, so build() sees null only when
            // this setter was never called.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * These adapters call their AppComponent getter on every get() and keep no result. Each call
     * passes the getter's value, with the message text, to dagger.internal.Preconditions.a.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        /**
         * The only state held; the value is never read until get() runs.
         */
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null repository manager throws NullPointerException with this message at the
            // moment the model is first built.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reached only through the model factory.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds both the model and the presenter factories.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the presenter factory.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null here stops presenter creation with a NullPointerException carrying the
            // message text.
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Also consumed only by the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Presenter-only input as well; the AppManager is looked up anew on each get().
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // If appManager() returns null, the first inject call fails with NullPointerException.
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
