/*
 * Loads a paged list of PPT notifications, twelve per page, into an adapter that the presenter
 * creates once and hands to the view. It also sends replies to a notification. The page field is
 * shared by the first load, pull-to-refresh, the adapter's load-more callback and the
 * EmptyViewHelper callback. When a load-more fails, page is rolled back so the same page is
 * requested again. EmptyViewHelper decides how each result lands in the adapter.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.PptNoticeAdapter;
import com.telnemex.pptdaka.mvp.contract.PptNotificationContract;
import com.telnemex.pptdaka.mvp.model.bean.PPTNotificationBean;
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
public class PPTNotificationPresenter extends BasePresenter<PptNotificationContract.Model, PptNotificationContract.View2> {

    /**
     * One-based number of the page to request next; reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Created on the first loadNotifications call and reused afterwards, so the load-more listener
     * is registered only once.
     */
    private PptNoticeAdapter adapter;

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public PPTNotificationPresenter(PptNotificationContract.Model model, PptNotificationContract.View2 rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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
     * 请求PPT通知列表
     */
    public void loadNotifications(boolean pullToRefresh) {
        // A refresh restarts from page 1; a load-more call keeps the page the listener has already
        // advanced.
        if (pullToRefresh) page = 1;
        if (adapter == null) {
            adapter = new PptNoticeAdapter(new ArrayList<>());
            // Load-more bumps the page before requesting; after page 1 has loaded, the next call
            // asks for page 2.
            adapter.setOnLoadMoreListener(() -> {
                page++;
                loadNotifications(false);
            });
            mRootView.setPresenter(adapter);
        }
        mModel.getPptNotifications(page, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PPTNotificationBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PPTNotificationBean>> listBaseJson) {
                        handleResponse(listBaseJson);
                    }

                    private void handleResponse(BaseJson<List<PPTNotificationBean>> data) {
                        // A reply flagged as failed is passed on as an error together with
                        // whatever data it carried, and then its message, if any, is toasted.
                        showNotifications(pullToRefresh, !data.isSuccess(), data.data);
                        if (!data.isSuccess() && !TextUtils.isEmpty(data.message)) {
                            mRootView.showToast(data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super forwards the failure to the RxErrorHandler; the list is then
                        // updated as an error with no data.
                        super.onError(t);
                        showNotifications(pullToRefresh, true, null);
                    }
                });
    }

    private void showNotifications(boolean pullToRefresh, boolean error, List<PPTNotificationBean> list) {
        // Undoes the listener's increment. For example, if page 3 fails, page returns to 2 and the
        // next load-more asks for 3 again. Refresh errors leave page at 1.
        if (!pullToRefresh && error) page--; //加载更多失败重置页数
        // The lambda given to EmptyViewHelper restarts from page 1 as a refresh.
        EmptyViewHelper.getInstance().show(pullToRefresh, error, list, adapter, "暂无PPT通知", () -> {
            page = 1;
            loadNotifications(true);
        });
    }

    /**
     * Passes the reply fields to the model as given. On success the view is told to clear its
     * list. onError is not overridden, so failures only reach the RxErrorHandler.
     */
    public void sendNotification(String noticeId, String content, String replyType, String evidenceNo) {
        mModel.replyPptNotification(noticeId, content, replyType, evidenceNo)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> objectBaseJson) {
                        handleResponse(objectBaseJson);
                    }

                    private void handleResponse(BaseJson<Object> data) {
                        if (data.isSuccess()) {
                            mRootView.clearList();
                        }
                    }
                });
    }

}
