/*
 * Wires the dependencies of QuestionDetailActivity. A Builder takes a QuestionDetailModule and an
 * AppComponent, initialize builds a chain of Provider fields from them, and inject sets the
 * activity's presenter through BaseActivity_MembersInjector. Services such as Gson, the repository
 * manager and the Application are asked of the AppComponent on each get(). The model, contract
 * model, contract view and presenter are cached with DoubleCheck, so a component instance creates
 * each at most once.
 */
package com.telnemex.pptdaka.di.component;

import android.app.Application;

import com.telnemex.pptdaka.di.module.QuestionDetailModule;
import com.telnemex.pptdaka.mvp.contract.QuestionDetailContract;
import com.telnemex.pptdaka.mvp.model.QuestionDetailModel;
import com.telnemex.pptdaka.mvp.presenter.QuestionDetailPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.QuestionDetailActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Created only through the Builder; the private constructor runs initialize once, and every later
 * call reads the providers it set.
 */
public final class QuestionDetailComponentImpl implements QuestionDetailActivityComponent {
  private Provider<IRepositoryManager> repositoryManager;
  private Provider<Gson> gson;
  private Provider<Application> application;
  /**
   * Cached model instance, shared with contractModel, which wraps this provider.
   */
  private Provider<QuestionDetailModel> questionDetailModel;
  private Provider<QuestionDetailContract.Model> contractModel;
  private Provider<QuestionDetailContract.View2> contractView;
  private Provider<RxErrorHandler> rxErrorHandler;
  private Provider<ImageLoader> imageLoader;
  private Provider<AppManager> appManager;
  /**
   * The first get() builds the presenter and caches it, and later calls return the same one.
   */
  private Provider<QuestionDetailPresenter> questionDetailPresenter;

  private QuestionDetailComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: a factory keeps the provider reference it receives, so
   * assigning a provider after its consumer would hand the consumer null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager =
        new RepositoryManagerProvider(builder.appComponent);

    this.gson =
        new GsonProvider(builder.appComponent);

    this.application =
        new ApplicationProvider(builder.appComponent);

    // Built lazily: the three AppComponent providers are read only on the first request for the
    // model.
    this.questionDetailModel =
        DoubleCheck.provider(com.telnemex.pptdaka.mvp.model.QuestionDetailModelFactory.create(repositoryManager, gson, application));

    this.contractModel =
        DoubleCheck.provider(
            com.telnemex.pptdaka.di.module.QuestionDetailModule_ProvideModelFactory.create(
                builder.module, questionDetailModel));

    // Supplied by the module, with no AppComponent input.
    this.contractView =
        DoubleCheck.provider(
            com.telnemex.pptdaka.di.module.QuestionDetailModule_ProvideViewFactory.create(
                builder.module));

    this.rxErrorHandler =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoader =
        new ImageLoaderProvider(builder.appComponent);

    this.appManager =
        new AppManagerProvider(builder.appComponent);

    // Example of one first request: the presenter asks contractModel, which asks
    // questionDetailModel, which reads repository manager, Gson and Application. It also asks
    // contractView from the module and three more AppComponent services.
    this.questionDetailPresenter =
        DoubleCheck.provider(com.telnemex.pptdaka.mvp.presenter.QuestionDetailPresenterFactory.create(contractModel, contractView, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(QuestionDetailActivity questionDetailActivity) {
    injectQuestionDetailActivity(questionDetailActivity);
  }

  /**
   * Sets the presenter through the base activity's injector and returns the same activity, so two
   * activities injected by one component share a presenter.
   */
  private QuestionDetailActivity injectQuestionDetailActivity(QuestionDetailActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, questionDetailPresenter.get());
    return instance;
  }

  public static final class Builder {
    private QuestionDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the type left unset, checking the module before the
     * AppComponent.
     */
    public QuestionDetailActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(QuestionDetailModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new QuestionDetailComponentImpl(this);
    }

    public Builder module(QuestionDetailModule module) {
      // NullPointerException on a null argument, before build runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached adapter: each get() calls the AppComponent again. The adapters below repeat this
   * shape for other services.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return getGson();
    }

    public Gson getGson() {
      // Turns a null from the AppComponent into a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return getAppManager();
    }

    public AppManager getAppManager() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return getRxErrorHandler();
    }

    public RxErrorHandler getRxErrorHandler() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return getImageLoader();
    }

    public ImageLoader getImageLoader() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return getApplication();
    }

    public Application getApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return getRepositoryManager();
    }

    public IRepositoryManager getRepositoryManager() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
