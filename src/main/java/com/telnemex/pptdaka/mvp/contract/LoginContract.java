package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {

    interface View2 extends IView {

        void onLoginSuccess();

        void showLoading3();

        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * type is the int code type of CommonApi.sendCode. This call yields no typed user, unlike
         * register, which returns a UserBean.
         */
        Observable<BaseJson<Object>> sendCode(String customerId, String mobile, int type);

        Observable<BaseJson<UserBean>> register(String mobile, String password, String code, String nickname, String invitationCode);
    }
}
