/*
 * Supplies the content source detail view stored in a ContentSourceDetailsModule, reading it
 * through provideView on each get call.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ContentSourceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentSourceDetailsModule_ProvideViewFactory implements Factory<ContentSourceDetailContract.ContentSourceDetailView> {
  private final ContentSourceDetailsModule module;

  public ContentSourceDetailsModule_ProvideViewFactory(ContentSourceDetailsModule module) {
    this.module = module;
  }

  @Override
  public ContentSourceDetailContract.ContentSourceDetailView get() {
    // The module returns whatever view it was constructed with, so a module built with null fails
    // here with a NullPointerException rather than at construction.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static alternative to the constructor, with the same effect.
  public static Factory<ContentSourceDetailContract.ContentSourceDetailView> create(
      ContentSourceDetailsModule module) {
    return new ContentSourceDetailsModule_ProvideViewFactory(module);
  }
}
