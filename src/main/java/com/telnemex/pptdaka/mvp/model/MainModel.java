/*
 * Gathers the main screen's requests: app version, app data, customer configuration, the share
 * prize, the getHeadTailVideo result and study-progress reporting. Each method is a single call on
 * a Retrofit service obtained from the repository manager. Each returns that Observable without
 * transforming input or output, so error handling and threading belong to the subscriber. The
 * injected Gson and Application are kept only until onDestroy nulls them.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MainContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.CustomerConfigBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.AppVersionBean;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Base cleanup runs first, after which the model holds no Gson or Application, so nothing may
     * use them once this has been called.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<AppVersionBean>> getAppVersion() {
        // The literal 1 is the only argument sent to getNewAppVersion; callers cannot pass another
        // value through this model.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getNewAppVersion(1);
    }

    @Override
    public Observable<BaseJson<AppDataBean>> getAppData() {
        // getAppData and getCustomerConfig share CustomerConfigApi but call different endpoints,
        // getAppDispose and getConfig, neither taking arguments.
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).getAppDispose();
    }

    @Override
    public Observable<BaseJson<CustomerConfigBean>> getCustomerConfig() {
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).getConfig();
    }

    @Override
    public Observable<BaseJson<SharePrizeBean>> getSharePrize() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getShareUrl();
    }

    @Override
    public Observable<BaseJson<Object>> reportStudyProgress(Long customerId, Long courseId, int type, int studyLength) {
        // customerId and courseId are boxed Longs, so a null passes straight to saveStudyRecord;
        // type and studyLength are sent as given, with no range check here.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).saveStudyRecord(customerId, courseId, type, studyLength);
    }

    @Override
    public Observable<BaseJson<String>> getVideoHeadAndEnd() {
        // The payload arrives as a plain String inside BaseJson, and this model does not parse it.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getHeadTailVideo();
    }
}
