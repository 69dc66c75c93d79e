/*
 * Pages through system notifications and shows them to the view through an adapter; the view also
 * supplies its Activity.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.SystemNotificationRyBean;
import com.telnemex.pptdaka.mvp.adapter.NotificationAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SystemNotificationContract {

    interface View2 extends IView {

        void showNotificationList(NotificationAdapter adapter);

        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * page and pageSize pick the page; the list comes in a BaseJson envelope.
         */
        Observable<BaseJson<List<SystemNotificationRyBean>>> loadSystemNotifications(int page, int pageSize);
    }
}
