/*
 * Backs the personal-center screen with four fetches: a my-info summary, a user detail, a page of
 * coupons and a page of system messages. Each method is one call on a Retrofit service from the
 * repository manager, returned as an Observable for the presenter to subscribe to. Nothing is
 * cached or combined here, and Gson and Application are released in onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyCenterContract;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api.MessageApi;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.UserDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.me.MyCouponBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.SystemNotificationRyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MeModel extends BaseModel implements MyCenterContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears the two injected references after the base cleanup so the destroyed model does not
     * hold the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<FindMyInfoBean>> getFindMyInfo() {
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).findMyInfoBean();
    }

    @Override
    public Observable<BaseJson<UserDetailBean>> getUserDetail() {
        // No id is passed, so which user comes back is left to getStudentInfo.
        // MyHomePageModel.getUserDetail, by contrast, sends both ids.
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getStudentInfo();
    }

    @Override
    public Observable<BaseJson<MyCouponBean>> getMyCoupons(int isUsed, int pageNo, int pageSize) {
        // isUsed, pageNo and pageSize go out unchanged; zero or negative paging values reach the
        // server without any check here.
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getCoupons(isUsed, pageNo, pageSize);
    }

    @Override
    public Observable<BaseJson<List<SystemNotificationRyBean>>> getSystemNotifications(int pageNo, int pageSize) {
        // The result is a bare list with no total, so any end-of-data test has to compare the list
        // size with pageSize.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getMessageList(pageNo, pageSize);
    }
}
