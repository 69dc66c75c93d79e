/*
 * Couples a view that shows a user's details, follow count and hint, holds a
 * TitledFragmentPagerAdapter and exposes its FragmentManager and Activity with a model for
 * following and user info.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.telnemex.pptdaka.mvp.adapter2.TitledFragmentPagerAdapter;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.UserDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserDetailContract {
    //定义View接口
    interface View2 extends IView {
        FragmentManager getPagerFragmentManager();

        void showUserHint(String id);

        void showUserDetail(UserDetailBean userDetailBean);

        void setPresenter(TitledFragmentPagerAdapter adapter);

        void setFollowCount(int followCount);

        Activity getHostActivity();
    }

    //定义Model接口
    interface Model extends IModel {
        /**
         * followUser takes just an id, while updateFollowState takes a userId and an int state.
         */
        Observable<BaseJson<Object>> followUser(int id);

        Observable<BaseJson<Object>> updateFollowState(int userId, int state);

        /**
         * Both id and qaType are Strings and are passed through as given.
         */
        Observable<BaseJson<UserDetailBean>> getUserDetail(String id, String qaType);

        /**
         * Sends a new name and image URL together; the payload is untyped.
         */
        Observable<BaseJson<Object>> modifyUserInfo(String userName, String userImgUrl);
    }
}
