package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Password screen; the view is told only that the change is done.
 */
public interface PasswordContract {
    //对于经常使用的关于UI的方法可以定义到PasswordView中,在显示对话框,, 在show|hideLoading,
    interface PasswordView extends IView{
        void onPasswordChanged();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface PasswordModel extends IModel {
        /**
         * The verify code call returns a String payload.
         */
        Observable<BaseJson<String>> getVerifyCode(String s, String s1);
        Observable<BaseJson<Object>> changePassword(String password,String reset,String passType);
        /**
         * reset is an int here but a String in changePassword.
         */
        Observable<BaseJson<Object>> resetPassword(String isRest,String isOltPassword,int reset);
    }
}
