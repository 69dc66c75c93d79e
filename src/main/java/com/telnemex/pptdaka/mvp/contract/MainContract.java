/*
 * Couples a host view that exposes its Activity and FragmentManager and receives a
 * FragmentListPagerAdapter with a model for app-wide requests: version, app data, customer config,
 * share prize, video head and end, and study progress reports. Each model result arrives wrapped
 * in BaseJson.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.telnemex.pptdaka.mvp.adapter2.FragmentListPagerAdapter;
import com.telnemex.pptdaka.mvp.model.bean.CustomerConfigBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.AppVersionBean;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MainContract {
    //定义View接口
    interface View2 extends IView {
        /**
         * The view hands out its own FragmentManager and Activity rather than owning adapter
         * creation.
         */
        FragmentManager getHostFragmentManager();
        void setPresenter(FragmentListPagerAdapter adapter);

        Activity getActivity();
    }

    //定义Model接口
    interface Model extends IModel {
        Observable<BaseJson<AppVersionBean>> getAppVersion();

        /**
         * pptId and courseScheduleId are boxed Long values and can be null, while inProgress and
         * complete are primitive ints that cannot be.
         */
        Observable<BaseJson<Object>> reportStudyProgress(Long pptId, Long courseScheduleId, int inProgress, int complete);

        Observable<BaseJson<AppDataBean>> getAppData();

        Observable<BaseJson<CustomerConfigBean>> getCustomerConfig();

        Observable<BaseJson<SharePrizeBean>> getSharePrize();

        /**
         * The payload is a plain String rather than a bean.
         */
        Observable<BaseJson<String>> getVideoHeadAndEnd();
    }
}
