/*
 * Fetches the home screen payload as one Home2Bean wrapped in BaseJson and passes it whole to
 * showHomeData.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.Home2Bean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HomeContract {
    interface HomeView extends IView {
        void showHomeData(Home2Bean data);
    }

    interface HomeModel2 extends IModel {
        Observable<BaseJson<Home2Bean>> getHomeData();
    }
}
