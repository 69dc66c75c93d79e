/*
 * Gives Dagger the publish-post screen's View2 by calling ReleaseDynamicModule.provideView. create
 * builds a new factory around a module.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.VideoUploadContract;

/**
 * Hands out the view given to ReleaseDynamicModule.
 */
public final class ReleaseDynamicViewFactory implements dagger.internal.Factory<VideoUploadContract.View2> {
  private final ReleaseDynamicModule module;

  public ReleaseDynamicViewFactory(ReleaseDynamicModule module) {
    this.module = module;
  }

  @Override
  public VideoUploadContract.View2 get() {
    // Each call returns the view stored in the module. A null one throws NullPointerException with
    // this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<VideoUploadContract.View2> create(ReleaseDynamicModule module) {
    return new ReleaseDynamicViewFactory(module);
  }
}
