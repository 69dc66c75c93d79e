/*
 * Loads the user's bill notifications page by page, and fetches the user's own info to refresh the
 * stored recharge balance. loadBills rebuilds the adapter whenever page 1 is requested, hands it
 * to the view, and sends page and size to the model as strings. Results go through showBills into
 * EmptyViewHelper with a no-bills text. Load-more and retry both re-enter loadBills and share the
 * page field. loadUserInfo writes the formatted balance into the global user and then saves the
 * login state.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.BillNotificationAdapter;
import com.telnemex.pptdaka.mvp.contract.MessageCenterContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BillDateilListPresenter extends BasePresenter<MessageCenterContract.Model, MessageCenterContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;//用于加载图片的管理类
    private AppManager appManager; //用于管理所有activity

    private BillNotificationAdapter adapter;
    /**
     * Set from the caller on every loadBills call; load-more increments it first.
     */
    private int page = 1; //当前请求的页数

    @Inject
    public BillDateilListPresenter(MessageCenterContract.Model model, MessageCenterContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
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

    /**
     * 加载账单列表,第一页时重建适配器
     */
    public void loadBills(boolean isRefresh, int page) {
        this.page = page;
        // Requesting page 1 drops the old adapter, so a refresh or retry builds a fresh adapter
        // and registers it with the view again instead of clearing rows.
        if (page == 1) {
            adapter = null;
        }
        if (adapter == null) {
            adapter = new BillNotificationAdapter(R.layout.bill_notification_ry_item, new ArrayList<>(), mRootView.getActivity());
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Qualified with the outer class because inside this anonymous class a plain
                    // page would name the method parameter, not the field.
                    BillDateilListPresenter.this.page++;
                    loadBills(false, BillDateilListPresenter.this.page);
                }
            });
            mRootView.showMessageList(adapter);
        }
        List<BillNotificationRyBean> list = new ArrayList<>();
        // Page and page size 12 are sent as strings.
        mModel.loadBillNotifications("" + page, "12")
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BillNotificationRyBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<BillNotificationRyBean>> json) {
                        handleResult(json);
                    }

                    public void handleResult(BaseJson<List<BillNotificationRyBean>> json) {
                        // The list is updated first; every failed response, with or without a
                        // message, then shows a toast.
                        showBills(json.data, isRefresh, !json.isSuccess());
                        if (!json.isSuccess()) {
                            mRootView.showToast(json.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super reports the error through the error handler, then an empty list is
                        // shown in error state.
                        super.onError(t);
                        showBills(list, isRefresh, true);
                    }
                });
    }

    private void showBills(List<BillNotificationRyBean> list, boolean isRefresh, boolean hasError) {
        // The retry action resets to page 1, which also recreates the adapter in loadBills.
        EmptyViewHelper.getInstance().show(isRefresh, hasError, list, adapter, "暂无账单！", () -> {
            page = 1;
            loadBills(true,  page);
        });
    }

    /**
     * 获取个人信息详情
     */
    public void loadUserInfo() {
        // Only a successful response with data touches the view or the global user; failed
        // responses are silent.
        mModel.loadMyInfoMessage().compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<FindMyInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<FindMyInfoBean> json) {
                        handleResult(json);
                    }

                    public void handleResult(@NonNull BaseJson<FindMyInfoBean> json) {
                        if (json.isSuccess() && json.data != null) {
                            mRootView.showMyInfoMessage(json.data);
                            if (!TextUtils.isEmpty("" + json.data.rechargeBal)) {
                                // The balance is formatted by FormatUtils and parsed back.
                                // Double.valueOf throws NumberFormatException if the formatted
                                // text is not a plain decimal number.
                                TelnemexApp.user.rechargeBal = Double.valueOf(FormatUtils.formatMoney(json.data.rechargeBal));
                            }
                            // Called after the balance is set, so it sees the updated
                            // TelnemexApp.user.
                            TelnemexApp.saveLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }
}
