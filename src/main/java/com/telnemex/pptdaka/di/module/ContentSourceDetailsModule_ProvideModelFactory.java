/*
 * Produces the content source detail model for injection: it first asks the model provider for a
 * ContentSourceDetailsModel, then passes it through the module's provideModel and refuses a null
 * result.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ContentSourceDetailContract;
import com.telnemex.pptdaka.mvp.model.ContentSourceDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentSourceDetailsModule_ProvideModelFactory implements Factory<ContentSourceDetailContract.ContentSourceDetailModel> {
  private final ContentSourceDetailsModule module;

  // Consulted on every get call; whether that yields a new or a shared model depends on the
  // provider's own binding.
  private final Provider<ContentSourceDetailsModel> modelProvider;

  public ContentSourceDetailsModule_ProvideModelFactory(ContentSourceDetailsModule module,
      Provider<ContentSourceDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContentSourceDetailContract.ContentSourceDetailModel get() {
    // Order matters here: the concrete model is fetched before provideModel runs, because
    // provideModel takes it as its argument. A null from the provider passes straight through
    // provideModel and makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentSourceDetailContract.ContentSourceDetailModel> create(
      ContentSourceDetailsModule module,
      Provider<ContentSourceDetailsModel> modelProvider) {
    return new ContentSourceDetailsModule_ProvideModelFactory(module, modelProvider);
  }
}
