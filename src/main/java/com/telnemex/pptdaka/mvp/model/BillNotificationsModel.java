/*
 * Loads the account message list for the bill notification screen from MessageApi and returns it,
 * unsubscribed, as an Observable of a list. It passes no paging or filter arguments, so whatever
 * set the service returns arrives in one response.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.BillNotificationListContract;
import com.telnemex.pptdaka.mvp.model.api.MessageApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BillNotificationsModel extends BaseModel implements BillNotificationListContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public BillNotificationsModel(IRepositoryManager repositoryManager,
                                  Gson gson,
                                  Application application) {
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
     * Each call obtains the service anew from the repository manager, and the request itself
     * starts only once something subscribes to the returned Observable.
     */
    @Override
    public Observable<BaseJson<List<BillNotificationRyBean>>> loadBillNotificationList() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getAccountMessages();
    }
}
