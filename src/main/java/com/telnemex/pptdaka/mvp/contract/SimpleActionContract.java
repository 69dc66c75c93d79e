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

        Observable<BaseJson<Object>> logout();

        /**
         * Unlike logout, this call sends the account-protect flag and the mobile-data download
         * flag, both ints.
         */
        Observable<BaseJson<Object>> editConfig(int acctProtectFlag, int flowDownload);
    }
}
