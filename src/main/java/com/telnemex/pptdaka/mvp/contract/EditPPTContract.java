package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 编辑PPT: the view shows an uploaded cover; the model saves the PPT's details in one request.
 */
public interface EditPPTContract {

    interface EditPPTView extends IView {
        /** Host activity, for the cover upload and its UI-thread callback. */
        Activity getActivity();

        void onCoverUploaded(OSSCallbackBean imageCallbackBean);
    }

    interface EditPPTModel2 extends IModel {
        Observable<BaseJson<Object>> saveUnion(String unionPhoto, String unionIntroduction, String unionAmt,
                                               String unionTitle, String unionName, String unionId,
                                               String customerId, String relatedTopics, String unionType,
                                               String relatedMeeting, String relatedProducts, String authorJob, String authorName);
    }
}
