/*
 * Registers an account from mobile, password and code, and completes a profile from third-party
 * account data; both calls return a UserBean.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RegisterContract {

    interface View2 extends IView {

        Activity getActivity();
    }

    interface Model extends IModel {

        Observable<BaseJson<UserBean>> registerAccount(String mobile, String password, String registerCode);

        /**
         * Every argument, including refereeId and initialPassword, is passed as a String.
         */
        Observable<BaseJson<UserBean>> completeProfile(String openId, String avatar, String nickName, String mobile, String registerSource, String thirdpartyAccount, String refereeId, String initialPassword);
    }
}
