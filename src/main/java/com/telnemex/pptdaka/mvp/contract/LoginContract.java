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
         * useVoiceCode is an int flag, not a boolean. This call yields no typed user, unlike
         * loginByThirdParty, which returns a UserBean.
         */
        Observable<BaseJson<Object>> submitLogin(String mobile, String code, int useVoiceCode);

        Observable<BaseJson<UserBean>> loginByThirdParty(String type, String openId, String unionId, String nickName, String avatarUrl);
    }
}
