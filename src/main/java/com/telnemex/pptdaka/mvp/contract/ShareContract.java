/*
 * Loads share prize data and a user's share record; the view shows each, with the prize shown
 * alongside a friends count.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.MyShareBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ShareContract {

    interface View2 extends IView {
        void showMyShare(MyShareBean myShareBean);

        void showSharePrize(SharePrizeBean sharePrizeBean, int friendsCount);
    }

    interface Model extends IModel {

        Observable<BaseJson<SharePrizeBean>> loadSharePrize();

        /**
         * userId is a String; the prize call takes no arguments.
         */
        Observable<BaseJson<MyShareBean>> loadMyShare(String userId);
    }
}
