/*
 * Drives a message center: the model loads the info message and bill notifications filtered by
 * course id and mobile, and the view shows the info bean and a bill notification adapter.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.adapter.BillNotificationAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MessageCenterContract {

    interface View2 extends IView {

        void showMyInfoMessage(FindMyInfoBean findMyInfoBean);

        void showMessageList(BillNotificationAdapter adapter);

        Activity getActivity();
    }

    interface Model extends IModel {

        Observable<BaseJson<FindMyInfoBean>> loadMyInfoMessage();

        /**
         * Both filters are Strings; the list comes back in one BaseJson envelope.
         */
        Observable<BaseJson<List<BillNotificationRyBean>>> loadBillNotifications(String courseId, String mobile);
    }
}
