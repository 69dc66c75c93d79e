/*
 * Supplies ForwardContract.ForwardModel2 on demand: each get() pulls a ForwardListModel from
 * modelProvider, hands it to ForwardListModule.provideModel, which returns it unchanged, and
 * rejects a null result.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ForwardContract;
import com.telnemex.pptdaka.mvp.model.ForwardListModel;

import javax.inject.Provider;

/**
 * Turns the concrete ForwardListModel into a ForwardModel2 through the module.
 */
public final class ForwardListContractModelFactory implements dagger.internal.Factory<ForwardContract.ForwardModel2> {
  private final ForwardListModule module;

  private final Provider<ForwardListModel> modelProvider;

  public ForwardListContractModelFactory(ForwardListModule module, Provider<ForwardListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForwardContract.ForwardModel2 get() {
    // A null model from modelProvider reaches checkNotNull unchanged and raises
    // NullPointerException with this message; provideModel is package-private, so this class must
    // stay in the module's package.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ForwardContract.ForwardModel2> create(
      ForwardListModule module, Provider<ForwardListModel> modelProvider) {
    return new ForwardListContractModelFactory(module, modelProvider);
  }
}
