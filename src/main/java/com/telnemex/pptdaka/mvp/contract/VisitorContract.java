/*
 * Pages through visitors for display via an adapter and can mark visitors as read; the view also
 * supplies a Context and a refresh hook.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.content.Context;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.VisiteMeFrgRyBean;
import com.telnemex.pptdaka.mvp.adapter.VisitMeAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface VisitorContract {

    interface View2 extends IView {

        Context getAppContext();

        void showVisitorDetail(VisitMeAdapter adapter);

        void refreshVisitors();
    }

    interface Model extends IModel {

        /**
         * Takes no arguments and returns no typed payload.
         */
        Observable<BaseJson<Object>> markVisitorsRead();

        Observable<BaseJson<List<VisiteMeFrgRyBean>>> loadVisitors(int page, int pageSize);
    }
}
