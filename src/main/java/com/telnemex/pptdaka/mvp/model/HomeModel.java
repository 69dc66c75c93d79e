/*
 * Feeds the PPT home screen through HomeApi with two independent calls: a paged, filtered PPT list
 * from getUnionList and a header bean from getUnionHomeInfo looked up by mobile. Each returns the
 * Retrofit Observable directly.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PptHomeContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.HomeHeaderBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel implements PptHomeContract.PptHomeModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
     * All six ints go to getUnionList by position, in the declared order; for example type 1,
     * subjectId 5, sort 0, currPage 1, pageSize 20, tag 0. Swapping two of them here would change
     * the query without any compile error.
     */
    @Override
    public Observable<BaseJson<List<PPTBean>>> getPptList(int type, int subjectId, int sort, int currPage, int pageSize, int tag) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getUnionList(type, subjectId, sort, currPage, pageSize,tag);
    }


    @Override
    public Observable<BaseJson<HomeHeaderBean>> getHeader(String mobile) {

        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getUnionHomeInfo(mobile);
    }
}
