/*
 * Holds the study list view passed at construction and provides it, and exposes a
 * DelBrowsingHistoryModel as the StudyListContract model type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.StudyListContract;
import com.telnemex.pptdaka.mvp.model.DelBrowsingHistoryModel;
import com.jess.arms.di.scope.ActivityScope;

public class DelBrowsingHistoryModule {
    private StudyListContract.StudyListView view;

    public DelBrowsingHistoryModule(StudyListContract.StudyListView view){
        this.view = view;
    }

    @ActivityScope
    StudyListContract.StudyListView provideView(){
        return this.view;
    }

    @ActivityScope
    StudyListContract.StudyListModel provideModel(DelBrowsingHistoryModel model){
        return model;
    }
}
