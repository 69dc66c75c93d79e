/*
 * Keeps the coupon list view passed in at construction and exposes it, and presents a
 * CouponListModel as the MyCouponModel2 contract type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.MyCouponContract;
import com.telnemex.pptdaka.mvp.model.CouponListModel;
import com.jess.arms.di.scope.ActivityScope;

public class CouponListModule {
    private MyCouponContract.MyCouponView view;

    public CouponListModule(MyCouponContract.MyCouponView view){
        this.view = view;
    }

    @ActivityScope
    MyCouponContract.MyCouponView provideView(){
        return this.view;
    }

    @ActivityScope
    MyCouponContract.MyCouponModel2 provideModel(CouponListModel model){
        return model;
    }
}
