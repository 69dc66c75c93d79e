package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Login screen; the view is told only that login succeeded.
 */
public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到UserView中,在显示对话框,, 在show|hideLoading,
    interface UserView extends IView{
        void onLoginSuccess();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface UserModel2 extends IModel {
        /**
         * isAccount is a String, not a boolean; all three values are forwarded as given.
         */
        Observable<BaseJson<UserBean>> loginUser(String mark, String password, String isAccount);

        /**
         * Takes a String id and an int status.
         */
        Observable<BaseJson<Object>> updateStatus(String id, int status);
    }
}
