/*
 * Reads the user's coupons from UnionCustomerApi in pages, filtered by an integer type, and
 * returns the response as an unsubscribed Observable. The answer is a single MyCouponBean rather
 * than a list.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MyCouponContract;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.me.MyCouponBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CouponListModel extends BaseModel implements MyCouponContract.MyCouponModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public CouponListModel(IRepositoryManager repositoryManager,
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
     * num, size and type go to getCoupons by position. The service decides what each type value
     * selects.
     */
    @Override
    public Observable<BaseJson<MyCouponBean>> getMyCoupons(int num, int size, int type) {
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getCoupons(num,size,type);
    }
}
