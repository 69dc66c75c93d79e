/*
 * Gives the notice screen one Observable per server call, each built on the MessageApi service
 * from the repository manager. There is one list fetch and four actions that take no arguments and
 * return an Object-typed body. Every method returns a cold request, so nothing reaches the server
 * until the presenter subscribes. None of them read the Gson or Application fields, which
 * onDestroy clears.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.NoticeContract;
import com.telnemex.pptdaka.mvp.model.api.MessageApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.NoticeFragmentRyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class NoticeModel extends BaseModel implements NoticeContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NoticeModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<NoticeFragmentRyBean>> getNoticeList() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getNewMessage();
    }

    @Override
    public Observable<BaseJson<Object>> readAllNotices() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .readSystemMsg();
    }
    @Override
    public Observable<BaseJson<Object>> deleteAllNotices() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .readActionMessage();
    }

    @Override
    public Observable<BaseJson<Object>> markNoticeRead() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .readAccountMessage();
    }

    @Override
    public Observable<BaseJson<Object>> ignoreNotice() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .readUnionMessage();
    }
}
