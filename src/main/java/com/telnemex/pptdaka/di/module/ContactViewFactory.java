/*
 * Dagger factory returning the FragmentView held by ContactModule after a null check.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.FragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactViewFactory implements Factory<FragmentContract.FragmentView> {
  private final ContactModule module;

  public ContactViewFactory(ContactModule module) {
    this.module = module;
  }

  @Override
  public FragmentContract.FragmentView get() {  return provideView(); }

  public static Factory<FragmentContract.FragmentView> create(ContactModule module) {
    return new ContactViewFactory(module);
  }

  public FragmentContract.FragmentView provideView() {
    // ContactModule returns its constructor argument as is, so a null view passed there makes each
    // get() here throw NullPointerException.
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
