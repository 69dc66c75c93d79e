/*
 * Presenter for a paged notification list, with one extra call that the method comment describes
 * as marking a notification as read. loadNotifications creates the adapter once and reuses it, and
 * the adapter's load-more listener raises pageNum and loads with pullToRefresh false. Each result
 * goes through showListResult, which rolls back a failed page and hands display and retry to
 * EmptyViewHelper.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.DynamicNotificationAdapter;
import com.telnemex.pptdaka.mvp.contract.DynamicNotificationContract;
import com.telnemex.pptdaka.mvp.model.bean.DynamicNotificationBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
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
public class DynamicNotificationPresenter extends BasePresenter<DynamicNotificationContract.DynamicNotificationModel2, DynamicNotificationContract.DynamicNotificationView> {

    private int pageNum = 1;
    private DynamicNotificationAdapter adapter;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public DynamicNotificationPresenter(DynamicNotificationContract.DynamicNotificationModel2 model,
                                        DynamicNotificationContract.DynamicNotificationView rootView,
                                        RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                        AppManager appManager) {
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

    // 加载通知列表
    public void loadNotifications(boolean pullToRefresh) {
        if (pullToRefresh)
            pageNum = 1;
        // Unlike the dynamic list, a refresh does not build a new adapter; the same instance
        // receives page 1 again.
        if (adapter == null) {

            adapter = new DynamicNotificationAdapter(new ArrayList<>());
            adapter.setOnLoadMoreListener(() -> {
                pageNum++;
                loadNotifications(false);
            });
            mRootView.setNotificationAdapter(adapter);
        }
        // Requests 12 notifications for the current pageNum.
        mModel.getNotifications(pageNum, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<DynamicNotificationBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<DynamicNotificationBean>> response) {
                        showListResult(pullToRefresh, !response.isSuccess(), response.data);
                        if (!response.isSuccess() && !TextUtils.isEmpty(response.message))
                            mRootView.showToast(response.message);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Here the base handler runs first, and then the list is told about the
                        // failure with null data, which also undoes a load-more's pageNum
                        // increment.
                        super.onError(t);
                        showListResult(pullToRefresh, true, null);
                    }
                });
    }

    private void showListResult(boolean pullToRefresh, boolean isFailure, List response) {
        // Example: load-more raised pageNum from 1 to 2 and the request failed, so it returns to 1
        // and the next load-more asks for page 2 again.
        if (!pullToRefresh && isFailure) {
            pageNum--;
        }
        EmptyViewHelper.getInstance().show(
                pullToRefresh,
                isFailure,
                response,
                adapter,
                "暂无动态消息",
                () -> {
                    // The retry callback reloads from page 1 with pullToRefresh true.
                    pageNum = 1;
                    loadNotifications(true);
                });
    }

    // 标记消息为已读
    public void markNotificationRead(long id, long replyId, long referId, String body) {
        // All four values go to the model's sendNotification; withLoading receives false here,
        // where the list load passes true.
        mModel.sendNotification(id, replyId, referId, body)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        // An unsuccessful response is ignored, with no toast, and the view is
                        // updated through showEmptyNotifications only on success.
                        if (response.isSuccess()) {
                            mRootView.showEmptyNotifications();
                        }
                    }
                });
    }
}
