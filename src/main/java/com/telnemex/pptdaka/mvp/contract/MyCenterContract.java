/*
 * Couples a view with refresh and empty-state switches and an Activity accessor with a model for
 * the current user's info, system notifications, coupons and details. Each model result arrives
 * wrapped in BaseJson.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.UserDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.me.MyCouponBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.SystemNotificationRyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MyCenterContract {
    //定义View接口
    interface View2 extends IView {
        Activity getActivity2();
        /**
         * Both switches take a boolean, so the view only flips between two states.
         */
        void setRefreshing(boolean refreshing);

        void setEmptyState(boolean state);
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<FindMyInfoBean>> getFindMyInfo();

        /**
         * Paged by pageNum and pageSize, emitting a SystemNotificationRyBean list.
         */
        Observable<BaseJson<List<SystemNotificationRyBean>>> getSystemNotifications(int pageNum, int pageSize);

        /**
         * The isUsed int filters coupons, and pageNum and pageSize page them; the result is one
         * MyCouponBean.
         */
        Observable<BaseJson<MyCouponBean>> getMyCoupons(int isUsed, int pageNum, int pageSize);

        /**
         * Takes no id, unlike UserDetailContract's getUserDetail, which needs an id and a qaType.
         */
        Observable<BaseJson<UserDetailBean>> getUserDetail();
    }
}
