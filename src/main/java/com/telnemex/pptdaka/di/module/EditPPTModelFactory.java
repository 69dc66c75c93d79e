/*
 * Hands out an EditPPTModel2 per get. It fetches an EditPPTModel from modelProvider and passes it
 * through EditPPTModule.provideModel, which returns the same object typed as the contract.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.EditPPTContract.EditPPTModel2;
import com.telnemex.pptdaka.mvp.model.EditPPTModel;

import javax.inject.Provider;

public final class EditPPTModelFactory implements dagger.internal.Factory<EditPPTModel2> {
  private final EditPPTModule module;

  private final Provider<EditPPTModel> modelProvider;

  public EditPPTModelFactory(EditPPTModule module, Provider<EditPPTModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditPPTModel2 get() {
    // Each call asks the provider anew; a null result throws NullPointerException carrying this
    // message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EditPPTModel2> create(
      EditPPTModule module, Provider<EditPPTModel> modelProvider) {
    return new EditPPTModelFactory(module, modelProvider);
  }
}
