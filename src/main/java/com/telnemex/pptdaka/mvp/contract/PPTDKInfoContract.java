/*
 * Loads a PPTDKInfoBean for a compere id and passes it to the view's single show method.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.PPTDKInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PPTDKInfoContract {

    interface View2 extends IView {

        void showPPTDKInfo(PPTDKInfoBean pptdkInfoBean);
    }

    interface Model extends IModel {
        /**
         * The bean arrives inside a BaseJson envelope.
         */
        Observable<BaseJson<PPTDKInfoBean>> loadPPTDKInfo(String compereId);
    }
}
