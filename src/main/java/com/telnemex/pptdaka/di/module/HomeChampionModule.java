package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ClassroomContract;
import com.telnemex.pptdaka.mvp.model.HomeChampionModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Hands the champion home fragment to its presenter as the ClassroomContract view, and HomeChampionModel as the model.
 */
public class HomeChampionModule {
    private ClassroomContract.ClassroomView view;

    public HomeChampionModule(ClassroomContract.ClassroomView view) {
        this.view = view;
    }

    @ActivityScope
    ClassroomContract.ClassroomView provideView() {
        return this.view;
    }

    @ActivityScope
    ClassroomContract.ClassroomModel provideModel(HomeChampionModel model) {
        return model;
    }
}
