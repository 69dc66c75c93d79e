/*
 * Supplies PPT-related data: a handle-status list, a topic-tag update, the topic catalogue and a
 * home PPT page. Every call goes to UnionCustomerApi through the repository manager. Each returns
 * its Observable without changing the arguments or results.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.HomePptContract;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.HomePagePPTBean;
import com.telnemex.pptdaka.mvp.model.bean.TopicBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyPPTModel extends BaseModel implements HomePptContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MyPPTModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<PPTBean>>> getPptList(String customerId, int type, int pageNo, int pageSize) {

        // Arguments reach getUnionHandleStatus in the same order as received: customerId, type,
        // then paging.
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getUnionHandleStatus(customerId, type, pageNo, pageSize);

    }

    @Override
    public Observable<BaseJson<Object>> updateTopicTag(int pptId, String topicId) {
        // pptId and topicId go to delUnion as given; topicId is a String while pptId is an int.
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).delUnion(pptId, topicId);
    }

    @Override
    public Observable<BaseJson<List<TopicBean>>> getTopics() {
        // Takes no arguments, and nothing is cached here, so the topic list comes from the service
        // each time.
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getTopics();
    }

    @Override
    public Observable<BaseJson<HomePagePPTBean>> getHomePpt(String customerId,int pageNo, int pageSize, int type) {
        // Parameter order differs from getPptList: here paging precedes type, matching
        // getUnionByCustomerId, so a caller who reuses getPptList's order would send pageNo as
        // type.
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getUnionByCustomerId(customerId, pageNo, pageSize, type);
    }

}
