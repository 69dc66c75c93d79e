/*
 * The model pages a customer's coupons by query type and returns one MyCouponBean per page. The
 * view takes a CouponListAdapter, and gets the list of MyCouponListBean together with a separate
 * int count.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.adapter.CouponListAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.me.MyCouponBean;
import com.telnemex.pptdaka.mvp.model.bean.me.MyCouponListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MyCouponContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface MyCouponView extends IView {
        void setAdapter(CouponListAdapter mAdapter);

        void showCoupons(List<MyCouponListBean> list, int count);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface MyCouponModel2 extends IModel {
        Observable<BaseJson<MyCouponBean>> getMyCoupons(int customerId, int queryType, int pageNo);
    }
}
