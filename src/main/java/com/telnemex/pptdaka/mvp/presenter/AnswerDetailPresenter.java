/*
 * Drives an answer detail screen: it loads the answer, sends like changes, pages through comments,
 * and publishes or deletes comments and the answer, reporting each outcome to the view. Every
 * request goes through RxTransformers.withLoading and an ErrorHandleSubscriber bound to the
 * injected error handler. Success is judged by BaseJson.isSuccess, so a response can arrive
 * normally and still count as a failure. Comment paging shares the page field and a lazily built
 * adapter between loadComments, the load-more listener and showComments. deleteComment removes
 * rows from that adapter, so loadComments must have run before it.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.AnswerCommentAdapter;
import com.telnemex.pptdaka.mvp.contract.AnswerDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerCommentBean;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerDetailBean;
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
public class AnswerDetailPresenter extends BasePresenter<AnswerDetailContract.Model, AnswerDetailContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;//用于加载图片的管理类
    private AppManager appManager; //用于管理所有activity

    private AnswerCommentAdapter adapter;
    /**
     * Current 1-based comment page; a refresh resets it to 1, the load-more listener advances it,
     * and showComments steps it back when a load-more request fails.
     */
    private int page = 1;
    private int answerId;

    @Inject
    public AnswerDetailPresenter(AnswerDetailContract.Model model, AnswerDetailContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the base teardown, then drops the injected references; the delete and publish methods
     * read appManager, so they must not be called after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadAnswerDetail(int answerId) {
        // The answer reaches the view only when the response reports success; a failed response is
        // ignored without a toast, while thrown errors go to the default ErrorHandleSubscriber
        // handling.
        mModel.loadAnswerDetail(answerId).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<AnswerDetailBean>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<AnswerDetailBean> bean) {
                handleResult(bean);
            }

            public void handleResult(BaseJson<AnswerDetailBean> json) {
                if (json.isSuccess()) {
                    mRootView.showAnswerDetail(json.data);
                }
            }
        });
    }

    /**
     * 点赞
     */
    public void updateLikeStatus(int answerId, final int likeType) {
        mModel.likeAnswer(answerId, likeType).compose(RxTransformers.withLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<Object> bean) {
                handleResult(bean);
            }

            public void handleResult(BaseJson<Object> json) {
                if (json.isSuccess()) {
                    // The view receives the likeType that was sent, not a count from the server,
                    // so it must work out the new like state itself.
                    mRootView.showLikeCount(likeType);
                } else {
                    mRootView.showToast(json.message);
                }
            }
        });
    }

    /**
     * 获取评论
     */
    public void loadComments(boolean isRefresh, final int answerId) {
        // A refresh restarts at page 1; a load-more call arrives with page already advanced by the
        // listener below.
        if (isRefresh)
            page = 1;
        this.answerId = answerId;
        // The adapter is built and handed to the view only once; its load-more lambda captures the
        // answerId of this first call, so later pages are requested for that id.
        if(adapter == null){
            adapter = new AnswerCommentAdapter(new ArrayList<>());
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(()->{
                page++;
                loadComments(false, answerId);
            });
            mRootView.showCommentList(adapter);
        }
        // Requests 12 comments for the current page value.
        mModel.loadAnswerComments(page, 12, answerId).compose(RxTransformers.withLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseJson<AnswerCommentBean>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<AnswerCommentBean> bean) {
                handleResult(bean);
                // Count and toast are handled first, then the list: a failed response counts as an
                // error, and a null data body passes a null list to showComments.
                showComments(isRefresh, answerId, !bean.isSuccess(), bean.data != null ? bean.data.list : null);
            }

            public void handleResult(BaseJson<AnswerCommentBean> json) {
                if (json.isSuccess()) {
                    // Reads json.data without a null check, so a success response is expected to
                    // carry data.
                    mRootView.showCommentCount(json.data.total);
                } else if(!TextUtils.isEmpty(json.message)){
                    mRootView.showToast(json.message);
                }
            }

            // Overridden without calling super, so the error handler is not notified; only the
            // list is switched to its error state.
            @Override
            public void onError(Throwable t) {
                showComments(isRefresh, answerId, true, null);
            }
        });
    }

    /**
     * Example: a load-more for page 3 fails, page drops back to 2, and the next load-more asks for
     * page 3 again.
     */
    private void showComments(boolean isRefresh, final int answerId, boolean hasError, List list) {
        // 加载更多失败时回退页码
        if (!isRefresh && hasError)
            page--;
        // EmptyViewHelper gets the result plus a retry action; the action resets to page 1 and
        // reloads as a refresh.
        EmptyViewHelper.getInstance().show(isRefresh, hasError, list, adapter, "暂无数据", () -> {
            page = 1;
            loadComments(true, answerId);
        });
    }

    /**
     * 删除答案
     */
    public void deleteAnswer(int answerId) {
        // The blocking dialog is shown before the request and dismissed in both handleResult and
        // onError, so either outcome closes it.
        LoadingDialogs.show(appManager.getCurrentActivity(), "请稍等...");
        mModel.cancelLikeAnswer(answerId).compose(RxTransformers.withLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<Object> bean) {
                handleResult(bean);
            }

            public void handleResult(BaseJson<Object> json) {
                LoadingDialogs.dismiss();
                if (json.isSuccess()) {
                    mRootView.showToast("删除成功");
                    // On success the screen closes itself right after the toast.
                    mRootView.killMyself();
                } else {
                    mRootView.showToast(json.message);
                }
            }

            @Override
            public void onError(Throwable t) {
                // No super call here, so the error handler does not report this failure.
                LoadingDialogs.dismiss();
            }
        });
    }

    /**
     * 发布评论
     */
    public void publishComment(int answerId, String content, String parentId) {
        LoadingDialogs.show(appManager.getCurrentActivity(), "发布中...");
        mModel.submitAnswerComment(answerId, content, parentId).compose(RxTransformers.withLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<Object> bean) {
                handleResult(bean);
            }

            public void handleResult(BaseJson<Object> json) {
                LoadingDialogs.dismiss();
                if (json.isSuccess()) {
                    mRootView.onCommentPublished();
                    mRootView.showToast("发布成功");
                } else {
                    mRootView.showToast(json.message);
                }
            }

            @Override
            public void onError(Throwable t) {
                LoadingDialogs.dismiss();
                // Unlike the delete paths, this one passes the error on to the base subscriber so
                // the error handler reports it.
                super.onError(t);
            }
        });
    }

    /**
     * 删除评论
     */
    public void deleteComment(int commentId, final int position) {
        // position is a row in the comment adapter; the row is removed only after the server
        // reports success, and the adapter must already exist from an earlier loadComments call.
        LoadingDialogs.show(appManager.getCurrentActivity(), "请稍等...");
        mModel.deleteAnswer(commentId).compose(RxTransformers.withLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<Object> bean) {
                handleResult(bean);
            }

            public void handleResult(BaseJson<Object> json) {
                LoadingDialogs.dismiss();
                if (json.isSuccess()) {
                    adapter.remove(position);
                    mRootView.showToast("删除成功");
                } else {
                    mRootView.showToast(json.message);
                }
            }

            @Override
            public void onError(Throwable t) {
                LoadingDialogs.dismiss();
            }
        });
    }
}
