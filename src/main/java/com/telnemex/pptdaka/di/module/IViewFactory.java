/*
 * Dagger factory that supplies AttentionContract.View2 by asking AttentionModule for its view and
 * rejecting null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.AttentionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IViewFactory implements Factory<AttentionContract.View2> {
  private final AttentionModule module;

  public IViewFactory(AttentionModule module) {
    this.module = module;
  }

  @Override
  public AttentionContract.View2 get() {  return provideView(); }

  public static Factory<AttentionContract.View2> create(AttentionModule module) {
    return new IViewFactory(module);
  }

  /**
   * Nothing is cached; each get() calls module.provideView() again, and a null result throws
   * NullPointerException with the message shown.
   */
  public AttentionContract.View2 provideView() {
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
