/*
 * Keeps the ChampionView passed to its constructor and returns it from provideView, while
 * provideModel exposes an ExaminationExperienceModel as the ChampionModel contract; both methods
 * are ActivityScope.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ChampionContract.ChampionModel;
import com.telnemex.pptdaka.mvp.contract.ChampionContract.ChampionView;
import com.telnemex.pptdaka.mvp.model.ExaminationExperienceModel;
import com.jess.arms.di.scope.ActivityScope;

public class ExaminationExperienceModule {
    /**
     * Set only in the constructor, so provideView returns the same object each time.
     */
    private ChampionView view;

    /**
     * 如果Module构造函数中有参数，创建ExaminationExperienceModule后，传入参数ChampionContract.ChampionView
     */
    public ExaminationExperienceModule(ChampionView view) {
        this.view = view;
    }

    @ActivityScope
    ChampionView provideView() {
        return this.view;
    }

    @ActivityScope
    ChampionModel provideModel(ExaminationExperienceModel model) {
        return model;
    }
}
