/*
 * Couples a view that shows or clears one PPTBean with a model that fetches a PPT by its String id
 * and updates its info for an openid.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PptDetailContract {
    //定义View接口
    interface View2 extends IView {
        void showPpt(PPTBean ppt);

        void clearPpt();
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<PPTBean>> getPpt(String pptId);

        /**
         * The payload is untyped Object.
         */
        Observable<BaseJson<Object>> updatePptInfo(String pptId, String openid);
    }
}
