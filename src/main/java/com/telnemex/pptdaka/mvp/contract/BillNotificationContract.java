/*
 * Fetches one bill notification by its String id and hands the bean to the view for display.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface BillNotificationContract {

    interface View2 extends IView {

        void showBillNotification(BillNotificationRyBean billNotificationRyBean);
    }

    interface Model extends IModel {
        /**
         * The result arrives inside a BaseJson envelope, not as a bare bean.
         */
        Observable<BaseJson<BillNotificationRyBean>> loadBillNotification(String notificationId);
    }
}
