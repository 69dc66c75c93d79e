/*
 * Loads the answer-notice list page by page into an adapter that is created on first use and
 * handed to the view. loadNotices sends the page and a size of 12 to the model, and each outcome,
 * whether success, failed response or thrown error, ends in showNotices. showNotices steps the
 * page back after a failed load-more and lets EmptyViewHelper draw the list, empty or error state.
 * The load-more listener and the retry action both re-enter loadNotices and share the page field.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.AnswerNoticeAdapter;
import com.telnemex.pptdaka.mvp.contract.AnswerNoticeContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerNoticeBean;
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
public class AnswerNoticePresenter extends BasePresenter<AnswerNoticeContract.Model, AnswerNoticeContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;//用于加载图片的管理类
    private AppManager appManager; //用于管理所有activity

    private AnswerNoticeAdapter adapter;
    /**
     * Holds the Java default 0 until a refresh sets it to 1; load-more increments it before
     * requesting.
     */
    private int page;

    @Inject
    public AnswerNoticePresenter(AnswerNoticeContract.Model model, AnswerNoticeContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    public void loadNotices(boolean isRefresh) {
        if(isRefresh)
            page = 1;
        // Built once; later calls reuse the same adapter and listener.
        if(adapter == null){
            adapter = new AnswerNoticeAdapter(new ArrayList<>());
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(() -> {
                page++;
                loadNotices(false);
            });
            mRootView.showAnswerNoticeList(adapter);
        }
        mModel.loadAnswerNotices(page, 12).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<List<AnswerNoticeBean>>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<List<AnswerNoticeBean>> bean) {
                handleResult(bean);
            }

            public void handleResult(BaseJson<List<AnswerNoticeBean>> json) {
                // A toast appears only for failures that carry a message; the list is updated on
                // every response either way.
                if (!json.isSuccess() && !TextUtils.isEmpty(json.message)){
                    mRootView.showToast(json.message);
                }
                showNotices(isRefresh,!json.isSuccess(),json.data);
            }

            @Override
            public void onError(Throwable t) {
                // No super call, so the error handler stays quiet and only the list error state is
                // shown.
                showNotices(isRefresh,true,null);
            }
        });
    }

    private void showNotices(boolean isRefresh, boolean hasError, List<AnswerNoticeBean> data) {
        // 加载更多失败时回退页码
        if (!isRefresh&&hasError)
            page--;
        // The retry action reloads page 1 as a refresh.
        EmptyViewHelper.getInstance().show(isRefresh, hasError, data, adapter, "暂无数据", () -> {
            page = 1;
            loadNotices(true);
        });
    }
}
