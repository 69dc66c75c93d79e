/*
 * Submits an activity with title, link, contact name, phone, introduction and customer id, and
 * gives the view a success callback.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserInfoUpdateContract {
    interface View2 extends IView {

        void onUpdateSuccess();
    }

    interface Model extends IModel {
        /**
         * 发布活动
         */
        Observable<BaseJson<Object>> addActivity(String title, String link,
                                                    String contactName, String phone, String introduction, String customerId);
    }
}
