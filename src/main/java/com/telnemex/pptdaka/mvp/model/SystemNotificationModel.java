/*
 * Loads system notifications page by page through the MessageApi Retrofit service obtained from
 * the repository manager. The result is a BaseJson wrapping a list of notification beans. It is
 * returned untouched, so the caller decides how to merge pages and how to handle failures.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.SystemNotificationContract;
import com.telnemex.pptdaka.mvp.model.api.MessageApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.SystemNotificationRyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SystemNotificationModel extends BaseModel implements SystemNotificationContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SystemNotificationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Releases the injected references at the end of the activity scope.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<SystemNotificationRyBean>>> loadSystemNotifications(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getMessageList(page, pageSize);
    }
}
