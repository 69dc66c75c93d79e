/*
 * Loads a user's coupons for one status, page by page, into a list adapter. loadCoupons stores the
 * status and creates the adapter once. It wires the adapter's load-more callback back into
 * loadCoupons with the next page, then requests 12 items per page. Results, server failures and
 * transport errors all pass through updateCouponList, which rolls page back after a failed
 * load-more and lets EmptyViewHelper show the list, an empty state or a retry. The page and status
 * fields are shared by these callbacks, so each request uses whatever they hold when it starts.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.contract.MyCouponContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.me.MyCouponBean;
import com.telnemex.pptdaka.mvp.model.bean.me.MyCouponListBean;
import com.telnemex.pptdaka.mvp.adapter.CouponListAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 优惠券列表
 */
@ActivityScope
public class CouponListPresenter extends BasePresenter<MyCouponContract.MyCouponModel2, MyCouponContract.MyCouponView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private CouponListAdapter adapter;
    private List<MyCouponListBean> coupons;
    /**
     * 1-based number of the last page requested. It moves forward on load-more, back on a failed
     * load-more, and resets to 1 on refresh or retry.
     */
    private int page = 1;
    /**
     * Kept so that load-more asks for the same status as the last call.
     */
    private int status;

    @Inject
    public CouponListPresenter(MyCouponContract.MyCouponModel2 model, MyCouponContract.MyCouponView rootView,
                               RxErrorHandler errorHandler, Application application,
                               ImageLoader imageLoader, AppManager appManager) {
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

    public void loadCoupons(int status, boolean refresh) {
        if (refresh) {
            page = 1;
        }
        this.status = status;
        // The adapter and its listener are built only on the first call, and later calls reuse
        // them, so the adapter is constructed with the first status passed in.
        if (adapter == null) {
            adapter = new CouponListAdapter(coupons, status);
            adapter.setOnLoadMoreListener(() -> {
                // The page is advanced before the request; if that page fails, updateCouponList
                // moves it back.
                page++;
                loadCoupons(this.status, false);
            });
            mRootView.setAdapter(adapter);
        }
        mModel.getMyCoupons(status, page, 12)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleCouponList((BaseJson<MyCouponBean>) o);
                    }

                    // Replaces the default handler without calling super, so RxErrorHandler is not
                    // told. The view gets an empty result with a total of 0, and the list goes to
                    // its error state.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showCoupons(null, 0);
                        updateCouponList(refresh, true, null);
                    }

                    public void handleCouponList(BaseJson<MyCouponBean> baseJson) {
                        updateCouponList(refresh, !baseJson.isSuccess(), baseJson.data != null ? baseJson.data.list : null);
                        mRootView.showCoupons(baseJson.data != null ? baseJson.data.list : null,
                                baseJson.data != null ? baseJson.data.total : 0);

                        //优惠券到的提醒
                        if (status == 1 && refresh && baseJson.data != null) {
                            if (baseJson.data.list != null && baseJson.data.list.size() > 0) {
                                long latestSendTime = baseJson.data.list.get(0).sendTime;
                                PrefsUtils.putLong(appManager.getCurrentActivity(), "coupon_remind", latestSendTime);
                            }
                        }
                        if (!baseJson.isSuccess()) {
                            mRootView.showToast(baseJson.message);
                        }
                    }
                });
    }

    private void updateCouponList(boolean isRefresh, boolean isError, List couponList) {
        // Only a load-more is rolled back: after a failed page 3 request, page goes back to 2, so
        // the next load-more asks for 3 again. A refresh keeps page at 1.
        if (!isRefresh) {
            if (isError) {
                page--;
            }
        }
        // The retry callback resets page to 1 and reloads the stored status as a refresh.
        EmptyViewHelper.getInstance().show(isRefresh, isError, couponList, adapter, "暂无优惠券", () -> {
                    page = 1;
                    loadCoupons(status, true);
                }
        );
    }
}
