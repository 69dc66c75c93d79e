/*
 * Supplies the workbench screen's PPTDKInfoContract.View2 to Dagger by calling
 * WorkbenchModule.provideView on each get(). create wraps a module in a new factory.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PPTDKInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view given to the module's constructor.
 */
public final class WorkbenchModule_ProvideViewFactory implements Factory<PPTDKInfoContract.View2> {
  private final WorkbenchModule module;

  public WorkbenchModule_ProvideViewFactory(WorkbenchModule module) {
    this.module = module;
  }

  @Override
  public PPTDKInfoContract.View2 get() {
    // Passes on the module's stored view. A null view causes NullPointerException with this
    // message instead of a null injection.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PPTDKInfoContract.View2> create(WorkbenchModule module) {
    return new WorkbenchModule_ProvideViewFactory(module);
  }
}
