/*
 * Gives Dagger the write-answer screen's OSSUploadContract.View2 by calling
 * WriteAnswerModule.provideUiView on each get(). The static create wraps a module in a new
 * factory.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.OSSUploadContract;

/**
 * Hands out the view given to WriteAnswerModule, calling provideUiView again on every get().
 */
public final class WriteAnswerModule_ProvideUiViewFactory implements dagger.internal.Factory<OSSUploadContract.View2> {
  private final WriteAnswerModule module;

  public WriteAnswerModule_ProvideUiViewFactory(WriteAnswerModule module) {
    this.module = module;
  }

  @Override
  public OSSUploadContract.View2 get() {
    // Returns the view stored in the module. If that view is null, NullPointerException with this
    // message is thrown instead.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideUiView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<OSSUploadContract.View2> create(WriteAnswerModule module) {
    return new WriteAnswerModule_ProvideUiViewFactory(module);
  }
}
