/*
 * Loads a GetVideoEvidenceBean for a String video id and passes it to the view's one show method.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface VideoEvidenceContract {

    interface View2 extends IView {

        void showVideoEvidence(GetVideoEvidenceBean getVideoEvidenceBean);
    }

    interface Model extends IModel {

        /**
         * The bean comes back inside a BaseJson envelope.
         */
        Observable<BaseJson<GetVideoEvidenceBean>> loadVideoEvidence(String videoId);
    }
}
