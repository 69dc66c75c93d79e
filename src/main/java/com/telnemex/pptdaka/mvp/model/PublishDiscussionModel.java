package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.SimpleModel;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;

@ActivityScope
public class PublishDiscussionModel extends BaseModel implements SimpleModel {
    private Gson gson;
    private Application application;

    /**
     * Hands null to the base class, so this model has no repository manager to issue requests
     * with.
     */
    protected PublishDiscussionModel() {
        super(null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
