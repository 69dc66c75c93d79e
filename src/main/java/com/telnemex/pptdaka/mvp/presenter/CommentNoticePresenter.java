/*
 * Drives a paged list of comment notices. loadComments builds one CommentNoticeAdapter on its
 * first call and hands it to the view. It then asks the model for the current page of 12 items and
 * passes every outcome to handleLoadResult. The shared page counter is set to 1 on refresh, raised
 * by the adapter's load-more listener and lowered again when a load-more fails, so it stays on the
 * last page that loaded. replyComment posts a reply under a loading dialog and tells the view to
 * refresh when the reply succeeds.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.CommentNoticeAdapter;
import com.telnemex.pptdaka.mvp.contract.CommentNoticeContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.CommentNoticeBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 评论消息页面 Presenter
 */
@ActivityScope
public class CommentNoticePresenter extends BasePresenter<CommentNoticeContract.CommentNoticeModel, CommentNoticeContract.CommentNoticeView> {

    /**
     * Page sent with the next request. It starts at 0, so calling loadComments(false) before any
     * refresh asks for page 0.
     */
    private int page;
    /**
     * Built by the first loadComments call and reused afterwards, so the load-more listener is
     * registered only once.
     */
    private CommentNoticeAdapter adapter;
    private RxErrorHandler errorHandler;

    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public CommentNoticePresenter(CommentNoticeContract.CommentNoticeModel model,
                                  CommentNoticeContract.CommentNoticeView view, RxErrorHandler errorHandler,
                                  Application application, ImageLoader imageLoader, AppManager appManager) {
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

    /**
     * isRefresh true restarts at page 1. false keeps the current page, which the load-more
     * listener has already raised.
     */
    public void loadComments(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        if (adapter == null) {
            adapter = new CommentNoticeAdapter(new ArrayList<>());
            adapter.setEnableLoadMore(true);
            // Load-more raises page before loading. For example, after page 1 has loaded, it
            // requests page 2 with isRefresh false.
            adapter.setOnLoadMoreListener(() -> {
                CommentNoticePresenter.this.page++;
                loadComments(false);
            });
            mRootView.setAdapter(adapter);
        }
        mModel.getCommentNotices(page, 12)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CommentNoticeBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CommentNoticeBean>> listBaseJson) {
                        onCommentsLoaded(listBaseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so the RxErrorHandler never sees list-load
                        // failures. They are passed on as an error with no data instead.
                        handleLoadResult(isRefresh, true, null);
                    }

                    private void onCommentsLoaded(BaseJson<List<CommentNoticeBean>> baseJson) {
                        // A failed response shows its message only when one is present, and it is
                        // still passed on with isError set.
                        if (!baseJson.isSuccess() && !TextUtils.isEmpty(baseJson.message)) {
                            mRootView.showToast(baseJson.message);
                        }
                        handleLoadResult(isRefresh, !baseJson.isSuccess(), baseJson.data);
                    }
                });
    }

    private void handleLoadResult(boolean isRefresh, boolean isError, List result) {
        // Only a failed load-more steps page back. For example, if page 3 fails, page becomes 2,
        // so the next load-more asks for page 3 again. A failed refresh leaves page at 1.
        if (!isRefresh && isError) {
            page--;
        }
        EmptyViewHelper.getInstance().show(isRefresh, isError, result, adapter,
                "暂无数据", () -> {
                    // The retry action offered by the empty or error view restarts from the first
                    // page.
                    page = 1;
                    loadComments(true);
                });
    }

    public void replyComment(int quesId, String content, String fdid) {
        // The dialog is attached to the current activity. Both onError and onReplyResult dismiss
        // it, so it closes on every path.
        LoadingDialogs.show(appManager.getCurrentActivity(), "回复中...");
        mModel.addComment(quesId, content, fdid)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseJson) {
                        onReplyResult(baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialogs.dismiss();
                        // After the dialog is dismissed, the error still reaches the
                        // RxErrorHandler through super.
                        super.onError(t);
                    }

                    private void onReplyResult(BaseJson<Object> baseJson) {
                        LoadingDialogs.dismiss();
                        if (baseJson.isSuccess()) {
                            // On success the view is asked to refresh. On failure the server
                            // message is shown as it is.
                            mRootView.onRefreshComplete();
                            mRootView.showToast("回复成功");
                        } else {
                            mRootView.showToast(baseJson.message);
                        }
                    }
                });
    }
}
