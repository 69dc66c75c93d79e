/*
 * Wraps a GetVerifyCodeModule so the ProfileView it was built with can be requested through the
 * Factory interface.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view given to GetVerifyCodeModule; caches nothing.
 */
public final class GetVerifyCodeViewFactory implements Factory<ProfileContract.ProfileView> {
  private final GetVerifyCodeModule module;

  public GetVerifyCodeViewFactory(GetVerifyCodeModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.ProfileView get() {
    // Throws NullPointerException with this message on any get() if the module was constructed
    // with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.ProfileView> create(GetVerifyCodeModule module) {
    return new GetVerifyCodeViewFactory(module);
  }
}
