/*
 * Dagger module that binds the FragmentContract.FragmentView supplied at construction and exposes
 * ContactModel as FragmentContract.FragmentModel.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.FragmentContract;
import com.telnemex.pptdaka.mvp.model.ContactModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactModule {
    private FragmentContract.FragmentView view;

    public ContactModule(FragmentContract.FragmentView view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    FragmentContract.FragmentView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FragmentContract.FragmentModel providePresenter(ContactModel model) {
        return model;
    }

}
