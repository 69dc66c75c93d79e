/*
 * Pages through the visitor list into one VisitMeAdapter and marks all visitors read. loadPage
 * creates the adapter on its first call and hands it to the view once, then requests the page and
 * sends the result or error through showList to EmptyViewHelper. EmptyViewHelper gets a retry
 * callback that reloads page 1. When the adapter asks for more, onLoadMoreRequested advances
 * pageIndex and loads the next page. markAllRead sends one request, asks the view to refresh on
 * success, and closes LoadingDialogs on every path.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.VisitMeAdapter;
import com.telnemex.pptdaka.mvp.contract.VisitorContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.VisiteMeFrgRyBean;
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
public class VisiteMePresenter extends BasePresenter<VisitorContract.Model, VisitorContract.View2>
        implements BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Created on the first loadPage and reused for every page after that.
     */
    private VisitMeAdapter adapter;
    /**
     * The most recently requested page, starting at 1. loadPage, onLoadMoreRequested and the retry
     * callback all set it.
     */
    private int pageIndex = 1;

    @Inject
    public VisiteMePresenter(VisitorContract.Model model, VisitorContract.View2 rootView, RxErrorHandler handler,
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

    public void loadPage(boolean isRefresh, int page) {
        // Recorded before the request so that onLoadMoreRequested advances from the page just
        // asked for.
        pageIndex = page;
        if (adapter == null) {
            adapter = new VisitMeAdapter(R.layout.visite_me_frg_ry_item, new ArrayList<>(), mRootView.getAppContext());
            adapter.setOnLoadMoreListener(this);
            // The view gets the adapter only when it is created, so later pages only refill it.
            mRootView.showVisitorDetail(adapter);
        }
        // On error, showList gets this empty list instead of null.
        List<VisiteMeFrgRyBean> emptyList = new ArrayList<>();
        // The flag passed to withLoading is true for every page, load-more included.
        mModel.loadVisitors(page, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VisiteMeFrgRyBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VisiteMeFrgRyBean>> responseJson) {
                        handleResult(responseJson);
                    }

                    private void handleResult(BaseJson<List<VisiteMeFrgRyBean>> responseJson) {
                        // A reply with isSuccess false is ignored and EmptyViewHelper is not told
                        // about it.
                        if (responseJson.isSuccess()) {
                            showList(responseJson.data, isRefresh, false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The failure goes to the error handler first, then the adapter is shown
                        // the error state with an empty list.
                        super.onError(t);
                        showList(emptyList, isRefresh, true);
                    }
                });
    }

    private void showList(List<VisiteMeFrgRyBean> data, boolean isRefresh, boolean isError) {
        // The text "无" is shown for an empty list. The retry callback resets pageIndex to 1 and
        // refreshes from the first page.
        EmptyViewHelper.getInstance().show(isRefresh, isError, data, adapter,
                "无", () ->
                {
                    pageIndex = 1;
                    loadPage(true, pageIndex);
                });

    }

    @Override
    public void onLoadMoreRequested() {
        // After page 1, the next request is for page 2. The adapter calls this because loadPage
        // registered the presenter as its load-more listener.
        ++pageIndex;
        loadPage(false, pageIndex);
    }

    public void markAllRead() {
        // A LoadingDialogs dialog opens before the request, so every path below must dismiss it.
        LoadingDialogs.show(mRootView.getAppContext(), "");
        mModel.markVisitorsRead()
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> responseJson) {
                        handleResult(responseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After reporting to the error handler, the dialog is closed.
                        super.onError(t);
                        LoadingDialogs.dismiss();
                    }

                    private void handleResult(BaseJson<Object> responseJson) {
                        // Success asks the view to refresh its visitors. A failed reply shows a
                        // toast only when its message is not empty.
                        if (responseJson.isSuccess()) {
                            mRootView.refreshVisitors();
                        } else if (!TextUtils.isEmpty(responseJson.message)) {
                            mRootView.showToast(responseJson.message);
                        }
                        // The dismiss comes after routing, so it runs for a successful reply and a
                        // failed one alike.
                        LoadingDialogs.dismiss();
                    }
                });
    }

}
