package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Upload screen. The view shows messages and closes the progress dialog.
 */
public interface UploadContract {
    //对于经常使用的关于UI的方法可以定义到UploadView中,在显示对话框,, 在show|hideLoading,
    interface UploadView extends IView{
        void showMessage2(String message);

        Activity getActivityContext();

        void dismissDialog();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface UploadModel extends IModel {
        /**
         * size is an int, so it cannot go above 2147483647. The two image strings are passed on
         * unchanged.
         */
        Observable<BaseJson<Object>> uploadFile(String access_key, String PPTName, int size, String strImg, String IMG_URL);
    }
}
