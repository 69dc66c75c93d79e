package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for the certification screen. The view supplies its host Activity and the
 * upload/success callbacks; the model offers the two certification requests.
 */
public interface OssContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface OssView extends IView {
        Activity getActivity();

        void onImageUploaded(OSSCallbackBean ossCallbackBean);

        void showCertificationSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface OssModel extends IModel {
        Observable<BaseJson<Object>> submitCertification(String customerId, String company, String name, String post, String mobile, String proveAlbum);

        Observable<BaseJson<Object>> submitWebsiteCertification(String customerId, String company, String website, String post, String img,
                                                String mobile, String realName);

    }
}
