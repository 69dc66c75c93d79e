/*
 * Drives a paged list of the current customer's activities and two actions on its rows.
 * loadActivities builds an ActivityManageAdapter once and wires its load-more callback to fetch
 * the next page. Each response goes through showActivities, which rolls back the page counter when
 * a later page fails and passes the result to EmptyViewHelper with a retry that restarts from page
 * 1. offShelfActivity and deleteActivity each send one request for a given activity. On success
 * they update or remove the row at the given position in the shared adapter; on failure they only
 * show a toast.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.ActivityManageAdapter;
import com.telnemex.pptdaka.mvp.contract.ActivityManageContract;
import com.telnemex.pptdaka.mvp.model.bean.ActivityManageBean;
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
public class ActivityManagePresenter extends BasePresenter<ActivityManageContract.ActivityManageModel2,ActivityManageContract.ActivityManageView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Next page to request, starting at 1. It is shared by the first load, the load-more callback,
     * the retry callback and the rollback in showActivities.
     */
    private int page = 1;
    private ActivityManageAdapter adapter;

    @Inject
    public ActivityManagePresenter(ActivityManageContract.ActivityManageModel2 model, ActivityManageContract.ActivityManageView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    public void loadActivities(boolean refresh) {
        // The adapter and its load-more lambda are created once. refresh resets page to 1 here.
        if (refresh) {
            page = 1;
        }
        if (adapter == null) {
            adapter = new ActivityManageAdapter(new ArrayList<>());
            adapter.setOnLoadMoreListener(() -> {
                page++;
                loadActivities(false);
            });
            mRootView.setActivityAdapter(adapter);
        }
        // customerId is read from TelnemexApp on every call, not stored.
        mModel.getActivities(TelnemexApp.customerId, page)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    // The page counts as failed whenever isSuccess() is false. Unlike the row
                    // actions, a failed body shows no toast here.
                    public void handleResponse(BaseJson<List<ActivityManageBean>> json) {
                        showActivities(refresh, !json.isSuccess(), json.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Runs the library's error handling first, then treats the page as failed
                        // so the counter and the empty view are updated.
                        super.onError(t);
                        showActivities(refresh, true, null);
                    }
                });
    }

    private void showActivities(boolean fromFirst, boolean hasError, List<ActivityManageBean> creates) {
        // Rolling back keeps the counter on the last page that loaded. For example, page 2 is
        // shown, load-more requests 3, and a failure sets it back to 2. A failed first page leaves
        // page at 1.
        if (!fromFirst && hasError) {
            page--;
        }
        EmptyViewHelper.getInstance().show(fromFirst,
                hasError,
                creates,
                adapter,
                "暂无动态",
                () -> {
                    page = 1;
                    loadActivities(true);
                });
    }

    /**
     * 下架活动
     */
    public void offShelfActivity(String activityId,int pos){
        // The request goes through the model's joinActivity with the activity id and the app-wide
        // customerId.
        mModel.joinActivity(activityId,TelnemexApp.customerId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            // On success, the row at pos is set to state 3 and written back with
                            // setData so the adapter redraws that position. pos must still match
                            // the tapped row.
                            ActivityManageBean t = adapter.getData().get(pos);
                            t.state = 3;
                            adapter.setData(pos, t);
                        } else {
                            // A failed body shows a toast only when the server sent a message.
                            if (!TextUtils.isEmpty(json.message)) {
                                mRootView.showToast(json.message);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showToast("下架失败，请重试！");
                    }
                });
    }

    /**
     * 删除活动
     */
    public void deleteActivity(String activityId, int pos) {
        // Deletion goes through the model's quitActivity with the activity id and the app-wide
        // customerId.
        mModel.quitActivity(activityId,TelnemexApp.customerId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            // Removes the row locally on success instead of reloading. Rows after
                            // it shift down by one, so any position held for them elsewhere
                            // becomes stale.
                            adapter.remove(pos);
                        } else {
                            if (!TextUtils.isEmpty(json.message)) {
                                mRootView.showToast(json.message);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showToast("删除失败，请重试！");
                    }
                });
    }
}
