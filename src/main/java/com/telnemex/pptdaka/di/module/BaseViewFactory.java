/*
 * Supplies the AnswerContract view held by an AQUserHomePageModule to dependency injection,
 * calling the module's provideView each time get runs.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.AnswerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewFactory implements Factory<AnswerContract.AnswerView> {
  private final AQUserHomePageModule module;

  public BaseViewFactory(AQUserHomePageModule module) {
    this.module = module;
  }

  @Override
  public AnswerContract.AnswerView get() {
    // A null view from the module is not passed on; checkNotNull throws a NullPointerException
    // carrying this message instead.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnswerContract.AnswerView> create(AQUserHomePageModule module) {
    return new BaseViewFactory(module);
  }
}
