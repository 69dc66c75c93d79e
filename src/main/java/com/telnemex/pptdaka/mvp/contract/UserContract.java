package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Forgot-password screen; the view is told only that the code request succeeded.
 */
public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到UserView中,在显示对话框,, 在show|hideLoading,
    interface UserView extends IView{
        void onLoginSuccess();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface UserModel2 extends IModel {
        /**
         * code is the SMS code; all three values are forwarded as given (the password hashed).
         */
        Observable<BaseJson<UserBean>> resetPassword(String mobile, String password, String code);

        /**
         * Takes a String mobile and an int code type.
         */
        Observable<BaseJson<Object>> sendCode(String mobile, int type);
    }
}
