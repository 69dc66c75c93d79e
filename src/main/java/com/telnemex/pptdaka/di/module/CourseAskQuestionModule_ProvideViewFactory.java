/*
 * Supplies the SubmitContract view held by a CourseAskQuestionModule, fetching it through
 * provideView each time get runs.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.SubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseAskQuestionModule_ProvideViewFactory implements Factory<SubmitContract.SubmitView> {
  private final CourseAskQuestionModule module;

  public CourseAskQuestionModule_ProvideViewFactory(CourseAskQuestionModule module) {
    this.module = module;
  }

  @Override
  public SubmitContract.SubmitView get() {
    // A module created with a null view makes this throw NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitContract.SubmitView> create(CourseAskQuestionModule module) {
    return new CourseAskQuestionModule_ProvideViewFactory(module);
  }
}
