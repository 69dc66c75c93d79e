package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Edit-profile screen. The view shows the uploaded avatar and closes through dismissDialog.
 */
public interface UploadContract {
    //对于经常使用的关于UI的方法可以定义到UploadView中,在显示对话框,, 在show|hideLoading,
    interface UploadView extends IView{
        void showUploadedAvatar(String url);

        Activity getActivityContext();

        void dismissDialog();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface UploadModel extends IModel {
        Observable<BaseJson<Object>> editStudentInfo(String photo, String nickname, int sex, String birthday, String city);
    }
}
