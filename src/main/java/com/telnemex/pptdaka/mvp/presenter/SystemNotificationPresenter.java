/*
 * Pages through system notifications into one NotificationAdapter, which is created on the first
 * loadPage and reused after that. loadPage records the requested page and asks the model for it.
 * Results or errors then go through showList to EmptyViewHelper, which also gets a retry callback
 * that reloads page 1. When the adapter asks for more, onLoadMoreRequested advances pageIndex and
 * calls loadPage again. A refresh that returns items saves the first item's releaseTime in
 * preferences under "system_notification_remind".
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.NotificationAdapter;
import com.telnemex.pptdaka.mvp.contract.SystemNotificationContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.SystemNotificationRyBean;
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
public class SystemNotificationPresenter extends BasePresenter<SystemNotificationContract.Model, SystemNotificationContract.View2>
        implements BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Built once and kept. Every page fills this same instance.
     */
    private NotificationAdapter adapter;
    /**
     * The page number of the most recent request, starting at 1. loadPage, onError,
     * onLoadMoreRequested and the retry callback all change it.
     */
    private int pageIndex = 1;

    @Inject
    public SystemNotificationPresenter(SystemNotificationContract.Model model, SystemNotificationContract.View2 rootView, RxErrorHandler handler,
                                       Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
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


    public void loadPage(final boolean isRefresh, int page) {
        // The page is stored before the request is sent, so the rollback in onError and the next
        // onLoadMoreRequested both work from the page just asked for.
        this.pageIndex = page;
        if (adapter == null) {
            // The adapter registers this presenter as its load-more listener, which is what drives
            // onLoadMoreRequested.
            adapter = new NotificationAdapter(R.layout.system_notification_ry_item, new ArrayList(), mRootView.getActivity());
            adapter.setOnLoadMoreListener(this);
        }
        // Unlike VisiteMePresenter, this hands the adapter to the view on every loadPage call, not
        // just when it is created.
        mRootView.showNotificationList(adapter);
        mModel.loadSystemNotifications(page, 12)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<SystemNotificationRyBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<SystemNotificationRyBean>> responseJson) {
                        handleResult(responseJson);
                    }

                    private void handleResult(BaseJson<List<SystemNotificationRyBean>> responseJson) {
                        // A reply with isSuccess false never reaches showList or onError, so
                        // EmptyViewHelper is not told about it.
                        if (responseJson.isSuccess()) {
                            showList(responseJson.data, isRefresh, false);
                        }
                    }

                    // isError is true and no list is given, so EmptyViewHelper shows a failed
                    // request as an error (or a failed load-more) rather than an empty page. A
                    // failed page is stepped back, so retrying load-more asks for it again.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isRefresh) {
                            pageIndex--;
                        }
                        showList(null, isRefresh, true);
                    }
                });
    }

    /**
     * Only a refresh with a non-empty list updates the stored time. For example, a refresh that
     * returns three notifications stores the releaseTime of data.get(0), while load-more pages and
     * errors leave the stored value as it was.
     */
    private void showList(List<SystemNotificationRyBean> data, boolean isRefresh, boolean isError) {
        if (isRefresh) {
            // 更新提醒时间
            if (data != null && data.size() > 0) {
                long releaseTime = data.get(0).releaseTime;
                PrefsUtils.putLong(mRootView.getActivity(), "system_notification_remind", releaseTime);
            }
        }
        // The retry callback resets pageIndex to 1 before reloading, so a retry always starts over
        // with a fresh first page.
        EmptyViewHelper.getInstance().show(isRefresh, isError, data, adapter,
                "暂无系统通知!",
                () -> {
                    pageIndex = 1;
                    loadPage(true, pageIndex);
                });
    }

    /**
     * The index moves forward before the request, so after page 1 the next request is page 2. A
     * page that fails on the network is rolled back in loadPage; a failed response is not.
     */
    @Override
    public void onLoadMoreRequested() {
        ++pageIndex;
        loadPage(false, pageIndex);
    }
}
