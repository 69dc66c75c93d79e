/*
 * Lets Dagger inject the view held by RechargeModule as MineContract.View2.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 充值页面
 */
public final class RechargeViewFactory implements Factory<MineContract.View2> {
  private final RechargeModule module;

  public RechargeViewFactory(RechargeModule module) {
    this.module = module;
  }

  @Override
  public MineContract.View2 get() {
    // Every get() calls the module again, and a null view throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<MineContract.View2> create(RechargeModule module) {
    return new RechargeViewFactory(module);
  }
}
