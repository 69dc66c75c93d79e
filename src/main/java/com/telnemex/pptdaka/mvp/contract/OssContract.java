package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for the file upload screen. The view supplies its host Activity and start/success
 * callbacks; the model offers two upload requests.
 */
public interface OssContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface OssView extends IView {
        Activity getActivity();

        void onUploadSuccess(OSSCallbackBean ossCallbackBean);

        void onUploadStart();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface OssModel extends IModel {
        Observable<BaseJson<Object>> uploadFile(String customerId, String base64Data, String fileName, String cver, String devType, String customerName);

        /**
         * Overload that takes storage endpoint, credentials, expiry and bucket name instead of
         * file content.
         */
        Observable<BaseJson<Object>> uploadFile(String customerId, String endPoint, String keyId, String secrtKey, String securityToken,
                                                String expireTime, String bucketName);

    }
}
