/*
 * Supplies GiveCourseActivity with a presenter assembled from a GiveCourseModule and an
 * AppComponent. The Builder collects both inputs, and build() validates them before the
 * constructor calls initialize. initialize links adapters over the AppComponent to the
 * DoubleCheck-scoped model, contract model, view and presenter. Creation is deferred to the first
 * inject, which pulls the presenter and, through it, the rest of the chain; later injects on the
 * same component reuse those instances.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.GiveCourseContractModelFactory;
import com.telnemex.pptdaka.di.module.GiveCourseModule;
import com.telnemex.pptdaka.di.module.GiveCourseViewFactory;
import com.telnemex.pptdaka.mvp.contract.PasswordContract;
import com.telnemex.pptdaka.mvp.model.GiveCourseModel;
import com.telnemex.pptdaka.mvp.model.GiveCourseModelFactory;
import com.telnemex.pptdaka.mvp.presenter.GiveCoursePresenter;
import com.telnemex.pptdaka.mvp.presenter.GiveCoursePresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.GiveCourseActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GiveCourseComponentImpl implements GiveCourseActivityComponent {

    /**
     * Live adapter over AppComponent; only the model factory uses it.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    /**
     * Passed to both the model and presenter factories.
     */
    private Provider<Application> applicationProvider;

    /**
     * DoubleCheck ensures GiveCourseModelFactory produces at most one model here.
     */
    private Provider<GiveCourseModel> giveCourseModelProvider;

    /**
     * Typed as the module's contract model; it depends on the scoped model provider.
     */
    private Provider<PasswordContract.PasswordModel> giveCourseContractModelProvider;

    /**
     * Cached after the first get(), so the module's view is fixed for this component.
     */
    private Provider<PasswordContract.PasswordView> giveCourseViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Its first get() drives creation of everything above it.
     */
    private Provider<GiveCoursePresenter> giveCoursePresenterProvider;

    /**
     * Reachable only through Builder.build, which has already rejected missing inputs.
     */
    private GiveCourseComponentImpl(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Statement order follows dependencies: a provider passed to a factory must be assigned before
     * that factory call, or the factory would receive null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // These adapters only capture the AppComponent; no service is requested yet.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // On the first presenter get(), this model is built with one call each to
        // repositoryManager(), gson() and application().
        this.giveCourseModelProvider =
                dagger.internal.DoubleCheck.provider(GiveCourseModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Sharing the scoped model provider means the contract model always sees that single
        // model.
        this.giveCourseContractModelProvider =
                dagger.internal.DoubleCheck.provider(GiveCourseContractModelFactory.create(builder.module, giveCourseModelProvider));
        // Depends on the module only.
        this.giveCourseViewProvider =
                dagger.internal.DoubleCheck.provider(GiveCourseViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Inputs come in the order the presenter factory expects: contract model, view, error
        // handler, application, image loader, app manager.
        this.giveCoursePresenterProvider =
                dagger.internal.DoubleCheck.provider(GiveCoursePresenterFactory.create(
                        giveCourseContractModelProvider,
                        giveCourseViewProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * The same presenter is handed to every activity injected through this component.
     */
    @Override
    public void inject(GiveCourseActivity activity) {
        injectActivity(activity);
    }

    private GiveCourseActivity injectActivity(GiveCourseActivity instance) {
        // Assignment happens through the app's BaseActivity members injector.
        BaseActivity_MembersInjector.injectPresenter(instance, giveCoursePresenterProvider.get());
        return instance;
    }

    /**
     * Holds the module and AppComponent until build().
     */
    public static final class Builder {
        private GiveCourseModule module;

        private AppComponent appComponent;

        private Builder() {}

        public GiveCourseActivityComponent build() {
            // Checked before appComponent, so with both unset the error names GiveCourseModule.
            if (module == null) {
                throw new IllegalStateException(GiveCourseModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GiveCourseComponentImpl(this);
        }

        /**
         * Null is rejected immediately with NullPointerException.
         */
        public Builder appModule(GiveCourseModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Backs all six adapter classes.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each adapter calls its AppComponent getter on every get() and caches nothing. The value and
     * the message text go to dagger.internal.Preconditions.a.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        /**
         * Consulted on each get().
         */
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null repository manager throws NullPointerException with this message while the
            // model is built.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the model factory requests Gson.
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
     * Used for both model and presenter construction.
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
     * Presenter-only dependency.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null from rxErrorHandler() aborts the first inject with NullPointerException.
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Consumed only by the presenter factory.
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
     * Presenter-only as well; no instance is kept.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null AppManager raises NullPointerException carrying the message text.
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
