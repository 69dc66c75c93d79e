package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.TodayStudyRecordContract;
import com.telnemex.pptdaka.mvp.model.MyStudyModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Hands the Study tab to its presenter as the view, and MyStudyModel as the model.
 */
public class StudyModule {
    private TodayStudyRecordContract.View2 view;

    public StudyModule(TodayStudyRecordContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public TodayStudyRecordContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public TodayStudyRecordContract.Model provideModel(MyStudyModel model) {
        return model;
    }
}
