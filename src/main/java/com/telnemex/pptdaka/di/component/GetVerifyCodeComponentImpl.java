/*
 * Provides GetVerifyCodeActivity with its presenter, built from a GetVerifyCodeModule and an
 * AppComponent. A caller obtains a Builder, sets both inputs and calls build(), which throws if
 * either is absent. initialize then wires the providers so that the presenter depends on a scoped
 * contract model and view. The contract model in turn depends on a scoped model fed by
 * AppComponent services. Nothing is built until inject asks for the presenter, and DoubleCheck
 * keeps one instance of each scoped object per component.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.GetVerifyCodeContractModelFactory;
import com.telnemex.pptdaka.di.module.GetVerifyCodeModule;
import com.telnemex.pptdaka.di.module.GetVerifyCodeViewFactory;
import com.telnemex.pptdaka.mvp.contract.ProfileContract;
import com.telnemex.pptdaka.mvp.model.GetVerifyCodeModel;
import com.telnemex.pptdaka.mvp.model.GetVerifyCodeModelFactory;
import com.telnemex.pptdaka.mvp.presenter.GetVerifyCodePresenter;
import com.telnemex.pptdaka.mvp.presenter.GetVerifyCodePresenterFactory;
import com.telnemex.pptdaka.mvp.ui.activity.GetVerifyCodeActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GetVerifyCodeComponentImpl implements GetVerifyCodeActivityComponent {

    /**
     * Fetched from AppComponent on every get(); used only by the model factory.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    /**
     * Handed to both GetVerifyCodeModelFactory and GetVerifyCodePresenterFactory.
     */
    private Provider<Application> applicationProvider;

    /**
     * Scoped, so at most one GetVerifyCodeModel exists per component.
     */
    private Provider<GetVerifyCodeModel> getVerifyCodeModelProvider;

    /**
     * Typed as the module's contract model interface; built from the module and the scoped model
     * provider.
     */
    private Provider<ProfileContract.ProfileModel> getVerifyCodeContractModelProvider;

    /**
     * The view the module returns, cached after the first get().
     */
    private Provider<ProfileContract.ProfileView> getVerifyCodeViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Requesting this provider is what triggers building the entire graph.
     */
    private Provider<GetVerifyCodePresenter> getVerifyCodePresenterProvider;

    /**
     * Runs only from Builder.build, so builder.module and builder.appComponent are non-null inside
     * initialize.
     */
    private GetVerifyCodeComponentImpl(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned in dependency order; each factory call reads providers that must already
     * be set, so reordering would hand null to a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Adapters wrap builder.appComponent directly; they hold no other state.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // First presenter get() reaches here and triggers one call each to repositoryManager(),
        // gson() and application(); after that the model is reused.
        this.getVerifyCodeModelProvider =
                dagger.internal.DoubleCheck.provider(GetVerifyCodeModelFactory.create(
                        repositoryManagerProvider, gsonProvider, applicationProvider));
        // Passing the scoped provider rather than a new factory keeps one model shared by
        // everything that asks for the contract model.
        this.getVerifyCodeContractModelProvider =
                dagger.internal.DoubleCheck.provider(GetVerifyCodeContractModelFactory.create(builder.module, getVerifyCodeModelProvider));
        // Needs only the module, so it is independent of the model chain.
        this.getVerifyCodeViewProvider =
                dagger.internal.DoubleCheck.provider(GetVerifyCodeViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.getVerifyCodePresenterProvider =
                dagger.internal.DoubleCheck.provider(GetVerifyCodePresenterFactory.create(
                        getVerifyCodeContractModelProvider,
                        getVerifyCodeViewProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * Injecting several activities through one component assigns them the same presenter.
     */
    @Override
    public void inject(GetVerifyCodeActivity activity) {
        injectActivity(activity);
    }

    private GetVerifyCodeActivity injectActivity(GetVerifyCodeActivity instance) {
        // The presenter is assigned via the app's BaseActivity members injector.
        BaseActivity_MembersInjector.injectPresenter(instance, getVerifyCodePresenterProvider.get());
        return instance;
    }

    /**
     * Both setters return this, so they can be chained before build().
     */
    public static final class Builder {
        private GetVerifyCodeModule module;

        private AppComponent appComponent;

        private Builder() {}

        public GetVerifyCodeActivityComponent build() {
            // The module check comes first; if both inputs are unset, the message names
            // GetVerifyCodeModule.
            if (module == null) {
                throw new IllegalStateException(
                        GetVerifyCodeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GetVerifyCodeComponentImpl(this);
        }

        /**
         * Null is refused here with NullPointerException.
         */
        public Builder appModule(GetVerifyCodeModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Every adapter class below is constructed around this AppComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * These adapters forward to an AppComponent getter on each get() and hold only the
     * AppComponent reference. The getter's value and the message text are both passed to
     * dagger.internal.Preconditions.a.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        /**
         * Used on every get(); no result is held.
         */
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null repository manager raises NullPointerException with this message during the
            // first model build.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Needed only by the model factory.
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
     * Shared by model and presenter construction; each get() calls application() anew.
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
     * Passed only to the presenter factory.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null error handler makes the first inject throw NullPointerException.
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Image loader is a presenter-only dependency.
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
     * Also presenter-only; the AppManager is not cached.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null appManager() result throws NullPointerException with the given message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
