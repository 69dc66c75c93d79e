/*
 * Dagger factory for CommentListContract.CommentListModel: get() obtains a CommentRyModel from the
 * provider, routes it through CommentRyModule.providePresenter and null-checks what comes back.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.CommentListContract;
import com.telnemex.pptdaka.mvp.model.CommentRyModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentRyPresenterFactory implements Factory<CommentListContract.CommentListModel> {
  private final CommentRyModule module;

  private final Provider<CommentRyModel> modelProvider;

  public CommentRyPresenterFactory(CommentRyModule module, Provider<CommentRyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentListContract.CommentListModel get() {  return providePresenter(); }

  /**
   * Static creation method; only forwards to the constructor.
   */
  public static Factory<CommentListContract.CommentListModel> create(CommentRyModule module, Provider<CommentRyModel> modelProvider) {
    return new CommentRyPresenterFactory(module, modelProvider);
  }

  /**
   * The provider is asked again on every call, so sharing of one model depends on it; a null
   * module result throws NullPointerException.
   */
  public CommentListContract.CommentListModel providePresenter() {
    return Preconditions.checkNotNull(
            module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
