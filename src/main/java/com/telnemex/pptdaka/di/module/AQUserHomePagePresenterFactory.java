/*
 * Dagger factory producing the AnswerModel binding: each get() obtains an AQUserHomePageModel from
 * the provider, passes it to the module's providePresenter and checks the result is not null.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.AnswerContract.AnswerModel;
import com.telnemex.pptdaka.mvp.model.AQUserHomePageModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AQUserHomePagePresenterFactory implements Factory<AnswerModel> {
    private final AQUserHomePageModule module;

    private final Provider<AQUserHomePageModel> modelProvider;

    public AQUserHomePagePresenterFactory(AQUserHomePageModule module, Provider<AQUserHomePageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AnswerModel get() {
        return providePresenter();
    }

    public static Factory<AnswerModel> create(AQUserHomePageModule module, Provider<AQUserHomePageModel> modelProvider) {
        return new AQUserHomePagePresenterFactory(module, modelProvider);
    }

    /**
     * Nothing is cached here, so every call asks modelProvider again; whether the same model comes
     * back depends on that provider.
     */
    public AnswerModel providePresenter() {
        // A null from the module throws NullPointerException with the given message.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
