package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DownloadingContract.PlaceholderView;

/**
 * Supplies the PlaceholderView held by a DownloadingModule, and every get call goes back to that
 * module.
 */
public final class DynamicAlbumViewFactory implements a.a.b_2<PlaceholderView> {
  private final DownloadingModule module;

  public DynamicAlbumViewFactory(DownloadingModule module) {
    this.module = module;
  }

  @Override
  public PlaceholderView get() {
    return a.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<PlaceholderView> create(DownloadingModule module) {
    return new DynamicAlbumViewFactory(module);
  }
}
