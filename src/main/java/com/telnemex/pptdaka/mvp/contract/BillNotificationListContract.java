/*
 * Loads the bill notification list and shows it through an adapter; the view also exposes its
 * Activity.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.telnemex.pptdaka.mvp.adapter.BillNotificationAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface BillNotificationListContract {

    interface View2 extends IView {

        void showBillNotificationList(BillNotificationAdapter adapter);

        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * Takes no page or filter arguments, and the list comes back in one BaseJson envelope.
         */
        Observable<BaseJson<List<BillNotificationRyBean>>> loadBillNotificationList();
    }
}
