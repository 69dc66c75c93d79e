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
         * 修改用户信息
         */
        Observable<BaseJson<Object>> updateUserInfo(String mobile, String headImgUrl,
                                                    String nickName, String gender, String address, String signature);
    }
}
