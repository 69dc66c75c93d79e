/*
 * Dagger factory that returns the CommentNoticeView held by AnswerCommentModule, with a null
 * check.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CommentNoticeContract.CommentNoticeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerCommentViewFactory implements Factory<CommentNoticeView> {
  private final AnswerCommentModule module;

  public AnswerCommentViewFactory(AnswerCommentModule module) {
    this.module = module;
  }

  @Override
  public CommentNoticeView get() {  return provideView(); }

  public static Factory<CommentNoticeView> create(AnswerCommentModule module) {
    return new AnswerCommentViewFactory(module);
  }

  public CommentNoticeView provideView() {
    // Because the module keeps whatever its constructor received, a null view shows up here as a
    // NullPointerException on every get().
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
