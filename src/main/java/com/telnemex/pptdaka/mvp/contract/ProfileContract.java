/*
 * Saves a profile by user id, extra values and role id, and updates a nickname, a file name and a
 * target int. The view supplies the account string and its Activity, and has numbered loading
 * calls.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ProfileContract {
    //对于经常使用的关于UI的方法可以定义到ProfileView中,在显示对话框,, 在show|hideLoading,
    interface ProfileView extends IView{
        String getUserAccount();

        Activity getActivityContext();

        void hideLoading2();

        void showLoading3();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface ProfileModel extends IModel {
        Observable<BaseJson<Object>> saveProfile(String userId, String extValues, int roleId);

        Observable<BaseJson<Object>> updateProfile(String nickName, String fileName, int target);
    }
}
