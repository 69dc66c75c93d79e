/*
 * Couples a view that shows upload progress and the resulting URL and exposes its host Activity
 * with a model that saves an uploaded file's URL for an openid.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UploadContract2 {
    //定义View接口
    interface View2 extends IView {
        void showUploadUrl(String url);

        Activity getHostActivity();

        /**
         * The PutObjectRequest, currentSize and totalSize arguments match the OSS SDK progress
         * callback, with a String added at the end.
         */
        void showUploadProgress(PutObjectRequest request, long currentSize, long totalSize, String s);

        void showLoading3();
    }

    //定义Model接口
    interface Model extends IModel {
        /**
         * Stores only the URL and openid; the payload is untyped.
         */
        Observable<BaseJson<Object>> saveUploadedFile(String url, String openid);

    }
}
