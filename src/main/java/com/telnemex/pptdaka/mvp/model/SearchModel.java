/*
 * Serves SearchContract. The hot search list and paged searches come from HomeApi, and
 * saveSearchHistory posts a body to ActionApi. searchCourses returns a Flowable while the other
 * calls return Observables, so a caller subscribes to each through the matching RxJava type.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.SearchContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.HotSearchBean;
import com.telnemex.pptdaka.mvp.model.bean.net.SearchBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SearchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<BaseJson<List<HotSearchBean>>> loadHotSearches() {

        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getHotSearchList();
    }

    /**
     * keyword, type, pageNum and pageSize go unchanged to HomeApi.searchAlbumOrCustomers. An empty
     * keyword is sent as it is, with no trimming.
     */
    @Override
    public Flowable<BaseJson<SearchBean>> searchCourses(String keyword, int type, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).searchAlbumOrCustomers(keyword, type, pageNum, pageSize);
    }

    @Override
    public Observable<BaseJson<Object>> saveSearchHistory(String keyword, int type) {
        // keyword goes out as targetCustomerId and the body is posted to ActionApi.isFollow.
        HashMap<String, Object> params = new HashMap<>();
        // Only two keys are sent, targetCustomerId and type, and type is forwarded unchanged.
        params.put("targetCustomerId", keyword);
        params.put("type", type);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).isFollow(RequestBodyBuilder.buildBody( params));

    }

}
