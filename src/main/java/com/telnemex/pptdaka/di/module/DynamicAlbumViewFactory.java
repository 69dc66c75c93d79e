package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DownloadingContract.PlaceholderView;

/**
 * Supplies the PlaceholderView held by a DownloadingModule, and every get call goes back to that
 * module.
 */
public final class DynamicAlbumViewFactory implements dagger.internal.Factory<PlaceholderView> {
  private final DownloadingModule module;

  public DynamicAlbumViewFactory(DownloadingModule module) {
    this.module = module;
  }

  @Override
  public PlaceholderView get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PlaceholderView> create(DownloadingModule module) {
    return new DynamicAlbumViewFactory(module);
  }
}
