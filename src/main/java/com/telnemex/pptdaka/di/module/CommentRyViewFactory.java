/*
 * Dagger factory that returns the CommentListView held by CommentRyModule, refusing null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentRyViewFactory implements Factory<CommentListContract.CommentListView> {
  private final CommentRyModule module;

  public CommentRyViewFactory(CommentRyModule module) {
    this.module = module;
  }

  @Override
  public CommentListContract.CommentListView get() {  return provideView(); }

  /**
   * Static creation method equivalent to the constructor.
   */
  public static Factory<CommentListContract.CommentListView> create(CommentRyModule module) {
    return new CommentRyViewFactory(module);
  }

  public CommentListContract.CommentListView provideView() {
    // The module returns its constructor argument as is, so a null view leads to
    // NullPointerException on each get() here.
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
