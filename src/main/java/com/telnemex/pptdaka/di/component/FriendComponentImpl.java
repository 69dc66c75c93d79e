/*
 * Wires the presenter for FriendFragment from a FriendModule and an AppComponent. builder()
 * returns a Builder that requires both inputs before build() constructs the component.
 * Construction runs initialize, which sets up providers bottom-up: AppComponent adapters first,
 * then the DoubleCheck-scoped model, contract model and view, then the scoped presenter. Objects
 * are created lazily on the first inject, and repeated injections through one component reuse the
 * same presenter, model and view.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.FriendContractModelFactory;
import com.telnemex.pptdaka.di.module.FriendModule;
import com.telnemex.pptdaka.di.module.FriendViewFactory;
import com.telnemex.pptdaka.mvp.contract.FriendContract;
import com.telnemex.pptdaka.mvp.model.FriendModel;
import com.telnemex.pptdaka.mvp.model.FriendModelFactory;
import com.telnemex.pptdaka.mvp.presenter.FriendPresenter;
import com.telnemex.pptdaka.mvp.presenter.FriendPresenterFactory;
import com.telnemex.pptdaka.mvp.ui.fragment.find.FriendFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendComponentImpl implements FriendFragmentComponent {

    /**
     * Consumed only by FriendModelFactory.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    /**
     * Shared between the model factory and the presenter factory; it does no caching of its own.
     */
    private Provider<Application> applicationProvider;

    /**
     * Memoized, so FriendModelFactory runs at most once for this component.
     */
    private Provider<FriendModel> friendModelProvider;

    /**
     * The module's contract-model factory takes the scoped model provider, so it gets the single
     * cached FriendModel.
     */
    private Provider<FriendContract.Model> friendContractModelProvider;

    /**
     * Wrapped in DoubleCheck, so the view from the module is fixed after the first get().
     */
    private Provider<FriendContract.View> friendViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Depends on every provider above; its first get() drives the whole build.
     */
    private Provider<FriendPresenter> friendPresenterProvider;

    private FriendComponentImpl(Builder builder) {

        // All providers are set up in this one call; the builder is not kept afterwards.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Later assignments read earlier fields, so the order of these statements is required; a
     * provider read before it is assigned would be null inside its factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // For example, the first presenter get() leads here and calls repositoryManager(), gson()
        // and application() once each; a second get() calls none of them.
        this.friendModelProvider =
                dagger.internal.DoubleCheck.provider(FriendModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.friendContractModelProvider =
                dagger.internal.DoubleCheck.provider(FriendContractModelFactory.create(builder.module, friendModelProvider));
        this.friendViewProvider = dagger.internal.DoubleCheck.provider(FriendViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.friendPresenterProvider =
                dagger.internal.DoubleCheck.provider(FriendPresenterFactory.create(
                        friendContractModelProvider,
                        friendViewProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * Calling this twice on one component yields the same presenter both times.
     */
    @Override
    public void inject(FriendFragment fragment) {
        injectFragment(fragment);
    }

    private FriendFragment injectFragment(FriendFragment instance) {
        // The presenter is set through the base fragment's members injector, not through a field
        // written here.
        BaseFragment_MembersInjector.injectMPresenter(instance, friendPresenterProvider.get());
        return instance;
    }

    /**
     * Holds the two required inputs until build() copies them into providers.
     */
    public static final class Builder {
        private FriendModule module;

        private AppComponent appComponent;

        private Builder() {}

        public FriendFragmentComponent build() {
            // Checked before appComponent, so if both are missing the message names FriendModule.
            if (module == null) {
                throw new IllegalStateException(FriendModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FriendComponentImpl(this);
        }

        public Builder appModule(FriendModule module) {
            // Rejects null immediately with NullPointerException.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The AppComponent passed here backs all six adapter classes below.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each adapter asks AppComponent for its value on every get() and stores nothing. The message
     * text goes to dagger.internal.Preconditions.a together with that value.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        /**
         * Read on each get(); nothing else is stored.
         */
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from repositoryManager() throws NullPointerException with this message at
            // first model creation.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the model factory asks for Gson.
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
     * Application is requested by both the model and presenter factories.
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
     * Passed only to FriendPresenterFactory.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null error handler aborts the first inject with NullPointerException.
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the presenter factory consumes the image loader.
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
     * Presenter-only input; a fresh appManager() call on each get().
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null result raises NullPointerException carrying the message string.
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
