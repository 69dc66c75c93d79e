/*
 * Loads the list of bill notifications and shows it through one BillNotificationAdapter, which is
 * created on the first request and handed to the view once. Every response, whether it succeeds or
 * fails, goes through showBills. showBills delegates to EmptyViewHelper to fill the adapter or
 * show the empty state, with a retry action that starts again from page 1. The page number is
 * stored, but the model call takes no page, so each request loads the whole list.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.BillNotificationAdapter;
import com.telnemex.pptdaka.mvp.contract.BillNotificationListContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BillNotificationsPresenter extends BasePresenter<BillNotificationListContract.Model, BillNotificationListContract.View2> {
    /**
     * Holds the last page given to requestBills and is reset by the retry action. It is never
     * passed to the model.
     */
    private int page = 1;
    private BillNotificationAdapter adapter;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BillNotificationsPresenter(BillNotificationListContract.Model model, BillNotificationListContract.View2 view,
                                      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void requestBills(boolean refresh, int page) {
        this.page = page;

        // The adapter is built lazily, so repeated calls reuse it and the view receives it only
        // once. mRootView.getActivity() must be usable on that first call.
        if (adapter == null) {
            adapter = new BillNotificationAdapter(R.layout.bill_notification_ry_item, new ArrayList<>(), mRootView.getActivity());
            mRootView.showBillNotificationList(adapter);
        }

        // Used in place of response data on a network error, so EmptyViewHelper still gets a
        // non-null list.
        List<BillNotificationRyBean> emptyList = new ArrayList<>();
        mModel.loadBillNotificationList().compose(RxTransformers.withLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseJson<List<BillNotificationRyBean>>>(errorHandler) {

            @Override
            public void onNext(BaseJson<List<BillNotificationRyBean>> json) {
                handleResponse(json);
            }

            private void handleResponse(BaseJson<List<BillNotificationRyBean>> json) {
                // A response whose isSuccess is false is ignored and leaves the adapter untouched.
                // A successful response passes json.data on as it is.
                if (json.isSuccess()) {
                    showBills(json.data, refresh, false);
                }
            }


            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // After the base error handling, the empty list is shown. isError is false here
                // too, so the helper is given the same flags as for an empty successful result.
                showBills(emptyList, refresh, false);
            }
        });
    }


    /**
     * Both callers pass isError as false. The retry lambda sets page back to 1 and calls
     * requestBills with refresh true, which reuses the existing adapter.
     */
    private void showBills(List<BillNotificationRyBean> list, boolean refresh, boolean isError) {
        EmptyViewHelper.getInstance().show(refresh, isError, list, adapter, "暂无账单！",
                () -> {
                    page = 1;
                    requestBills(true, page);
                });

    }

}
