/*
 * Dagger factory for FragmentContract.FragmentModel: get() pulls a ContactModel from the provider,
 * runs it through ContactModule.providePresenter and returns the result once checked for null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.FragmentContract;
import com.telnemex.pptdaka.mvp.model.ContactModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactPresenterFactory implements Factory<FragmentContract.FragmentModel> {
  private final ContactModule module;

  private final Provider<ContactModel> modelProvider;

  public ContactPresenterFactory(ContactModule module, Provider<ContactModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FragmentContract.FragmentModel get() {  return providePresenter(); }

  public static Factory<FragmentContract.FragmentModel> create(ContactModule module, Provider<ContactModel> modelProvider) {
    return new ContactPresenterFactory(module, modelProvider);
  }

  /**
   * Each call goes back to modelProvider, as the factory caches nothing; a null from the module
   * raises NullPointerException with the given message.
   */
  public FragmentContract.FragmentModel providePresenter() {
    return Preconditions.checkNotNull(
            module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
