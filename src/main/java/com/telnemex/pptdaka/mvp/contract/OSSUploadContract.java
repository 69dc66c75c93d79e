package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface OSSUploadContract {

    interface View2 extends IView {

        Activity getActivity();

        void showUploadCallback(OSSCallbackBean ossCallbackBean);

        void onUploadComplete();
    }

    interface Model extends IModel {

        /**
         * type is an int selector, sent along with the file and object ids and the raw callback
         * body string.
         */
        Observable<BaseJson<Object>> reportUploadResult(int type, String fileId, String objectId, String callbackBody);
    }
}
