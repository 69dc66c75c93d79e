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
         * questionId is an int, sent along with the answer text, the comma-joined image URLs and
         * the answer id ("" for a new answer).
         */
        Observable<BaseJson<Object>> addAnswer(int questionId, String textContent, String imgContent, String answerId);
    }
}
