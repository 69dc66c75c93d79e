/*
 * Loads one page of PPT items for a tab through HomeApi.getUnionList, forwarding the caller's six
 * filter and paging values unchanged. The Observable is returned as the service produced it, with
 * no mapping or caching.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PptListContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Model for PptListContract. It shares HomeApi.getUnionList with HomeModel but serves a separate
 * contract.
 */
@ActivityScope
public class HomeTabModel extends BaseModel implements PptListContract.PptListModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public HomeTabModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    /**
     * Parameters pass by position in declared order, so type, subjectId, sort, currPage, pageSize
     * and tag must line up with getUnionList. For example, currPage 2 and pageSize 10 are sent as
     * 2 and 10, with no offset arithmetic done here.
     */
    @Override
    public Observable<BaseJson<List<PPTBean>>> getPptPage(int type, int subjectId, int sort, int currPage, int pageSize, int tag) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getUnionList(type,subjectId,sort,currPage,pageSize,tag);
    }


}
