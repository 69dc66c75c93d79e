package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DownloadingContract.DownloadingView;

/**
 * Supplies the DownloadingView held by a DownloadingModule, and every get call goes back to that
 * module.
 */
public final class DynamicAlbumViewFactory implements dagger.internal.Factory<DownloadingView> {
  private final DownloadingModule module;

  public DynamicAlbumViewFactory(DownloadingModule module) {
    this.module = module;
  }

  @Override
  public DownloadingView get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DownloadingView> create(DownloadingModule module) {
    return new DynamicAlbumViewFactory(module);
  }
}
