/*
 * Makes the view held by QuestionDetailModule injectable as QuestionDetailContract.View2, using
 * fully qualified Dagger types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.QuestionDetailContract;

/**
 * Hands out the view given to QuestionDetailModule, calling provideView again on every get().
 */
public final class QuestionDetailModule_ProvideViewFactory implements dagger.internal.Factory<QuestionDetailContract.View2> {
  private final QuestionDetailModule module;

  public QuestionDetailModule_ProvideViewFactory(QuestionDetailModule module) {
    this.module = module;
  }

  @Override
  public QuestionDetailContract.View2 get() {
    // If the module was given a null view, checkNotNull throws NullPointerException with this
    // message instead of returning null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static dagger.internal.Factory<QuestionDetailContract.View2> create(QuestionDetailModule module) {
    return new QuestionDetailModule_ProvideViewFactory(module);
  }
}
