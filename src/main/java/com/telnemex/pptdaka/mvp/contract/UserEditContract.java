/*
 * Declares login, register, account binding and field update calls, each returning BaseJson. The
 * first three carry a UserBean. The view has two numbered loading calls and supplies its Activity.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserEditContract {
    //对于经常使用的关于UI的方法可以定义到UserEditView中,在显示对话框,, 在show|hideLoading,
    interface UserEditView extends IView{
        void showLoading2();

        void showLoading3();

        Activity getActivityContext();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface UserEditModel extends IModel {
        Observable<BaseJson<UserBean>> login(String weChat, String data, String strJson);

        /**
         * Seven arguments, mostly Strings, so a swapped order still compiles but sends the wrong
         * fields.
         */
        Observable<BaseJson<UserBean>> register(String phone, String code, String pass, int status, String openId, String nickName, String platformId);

        Observable<BaseJson<UserBean>> bindAccount(String phone, String code, String strJson);

        Observable<BaseJson<Object>> updateField(String nickName, String truename, int file);
    }
}
