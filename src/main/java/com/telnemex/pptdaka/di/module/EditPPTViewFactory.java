/*
 * Supplies the EditPPTView stored in an EditPPTModule, fetching it from the module on every get.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.EditPPTContract.EditPPTView;

public final class EditPPTViewFactory implements dagger.internal.Factory<EditPPTView> {
  private final EditPPTModule module;

  public EditPPTViewFactory(EditPPTModule module) {
    this.module = module;
  }

  @Override
  public EditPPTView get() {
    // A module built with a null view makes this throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EditPPTView> create(EditPPTModule module) {
    return new EditPPTViewFactory(module);
  }
}
