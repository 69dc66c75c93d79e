/*
 * Holds the repository manager, Gson and Application that dependency injection hands to an
 * activity-scoped model. It adds no data calls of its own, and its only behaviour is releasing the
 * two extra references when destroyed.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.AnswerTeacherContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AnswerTeacherModel extends BaseModel implements AnswerTeacherContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AnswerTeacherModel(IRepositoryManager repositoryManager,
                              Gson gson,
                              Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens after the base cleanup, so this model keeps no hold on the Application
        // once destroyed, and any later read of these fields sees null.
        this.gson = null;
        this.application = null;
    }

}
