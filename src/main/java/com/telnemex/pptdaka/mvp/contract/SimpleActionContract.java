package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SimpleActionContract {

    interface View2 extends IView {

        void onActionSuccess();
    }

    interface Model extends IModel {

        Observable<BaseJson<Object>> performAction();

        /**
         * Unlike performAction, this variant sends a duration and a status, both ints.
         */
        Observable<BaseJson<Object>> performTimedAction(int duration, int status);
    }
}
