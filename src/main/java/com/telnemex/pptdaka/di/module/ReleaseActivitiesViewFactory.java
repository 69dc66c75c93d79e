/*
 * Supplies the publish-activity screen's View2 to Dagger through
 * ReleaseActivitiesModule.provideView. The static create wraps a given module in a new factory.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.UserInfoUpdateContract;

/**
 * Hands out the view given to ReleaseActivitiesModule.
 */
public final class ReleaseActivitiesViewFactory implements dagger.internal.Factory<UserInfoUpdateContract.View2> {
  private final ReleaseActivitiesModule module;

  public ReleaseActivitiesViewFactory(ReleaseActivitiesModule module) {
    this.module = module;
  }

  @Override
  public UserInfoUpdateContract.View2 get() {
    // Returns the module's stored view on each call. A view that was null at construction fails
    // here with NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserInfoUpdateContract.View2> create(ReleaseActivitiesModule module) {
    return new ReleaseActivitiesViewFactory(module);
  }
}
