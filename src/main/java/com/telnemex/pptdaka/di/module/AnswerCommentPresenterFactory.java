/*
 * Dagger factory for the CommentNoticeModel binding: get() pulls an AnswerCommentModel from its
 * provider, hands it to AnswerCommentModule.providePresenter and returns the result after a null
 * check.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CommentNoticeContract.CommentNoticeModel;
import com.telnemex.pptdaka.mvp.model.AnswerCommentModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerCommentPresenterFactory implements Factory<CommentNoticeModel> {
  private final AnswerCommentModule module;

  private final Provider<AnswerCommentModel> modelProvider;

  public AnswerCommentPresenterFactory(AnswerCommentModule module, Provider<AnswerCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentNoticeModel get() {  return providePresenter(); }

  public static Factory<CommentNoticeModel> create(AnswerCommentModule module, Provider<AnswerCommentModel> modelProvider) {
    return new AnswerCommentPresenterFactory(module, modelProvider);
  }

  /**
   * The provider is queried on every call and nothing is kept in this factory, so instance reuse
   * is up to the provider.
   */
  public CommentNoticeModel providePresenter() {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNull(
            module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
