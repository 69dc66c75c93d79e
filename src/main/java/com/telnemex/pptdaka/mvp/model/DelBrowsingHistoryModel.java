/*
 * Reads and deletes the user's study records for the study list contract, sending both calls
 * through the study Retrofit service from the injected repository manager. The list is fetched
 * page by page and records are removed in one batch request. This model keeps no copy of the list,
 * so the list must be fetched again after a removal to show the change.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.StudyListContract;
import com.telnemex.pptdaka.mvp.model.api.StudyApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DelBrowsingHistoryModel extends BaseModel implements StudyListContract.StudyListModel {
    private Gson gson;
    private Application application;

    @Inject
    public DelBrowsingHistoryModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * page and pageSize are forwarded as given, in that order, to getStudyRecordList.
     */
    @Override
    public Observable<BaseJson<List<MyStudyBean>>> getStudyList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(StudyApi.class).getStudyRecordList(page, pageSize);
    }

    /**
     * Every id to delete arrives in a single string, which is passed in one
     * batchDeleteStudyRecords request without parsing or checking.
     */
    @Override
    public Observable<BaseJson<Object>> removeStudy(String recordIds) {
        return mRepositoryManager.obtainRetrofitService(StudyApi.class).batchDeleteStudyRecords(recordIds);
    }
}
