/*
 * Loads and shows the replies under one comment, with empty and error states handled by
 * EmptyViewHelper and a retry that repeats the last request. loadReplies remembers its three ids
 * and creates the list adapter once, then each response or error is passed to showReplies, which
 * gives EmptyViewHelper the adapter and a retry callback built from those remembered ids.
 * submitReply sends text for a discussion and tells the view to retry on success.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.list.ForwardRyAdapter;
import com.telnemex.pptdaka.mvp.contract.ReplyDetilsContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptReplyListBean;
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
public class ReplyDetilsRvPresenter extends BasePresenter<ReplyDetilsContract.Model,ReplyDetilsContract.ReplyDetilsRvView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;



    @Inject
    public ReplyDetilsRvPresenter(ReplyDetilsContract.Model model, ReplyDetilsContract.ReplyDetilsRvView rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }
    /**
     * State shared by loadReplies and the retry callback: the single adapter and the ids from the
     * most recent load.
     */
    private ForwardRyAdapter replyAdapter;
    private String pptId;
    private String discussId;
    private String commentId;

    public void loadReplies(String pptId, String discussId, String commentId) {
        this.pptId = pptId;
        this.discussId = discussId;
        this.commentId = commentId;

        // The adapter is built and attached to the view on the first load only; later loads and
        // retries reuse it.
        if (replyAdapter == null) {
            replyAdapter = new ForwardRyAdapter(R.layout.item_reply_ry, new ArrayList<PptReplyListBean>(), mRootView.getContext());
            mRootView.setupReplyAdapter(replyAdapter);
        }
        // This list is always new and empty, so an error is shown as an empty list flagged as an
        // error.
        List<PptReplyListBean> lastResult = new ArrayList<>();
        mModel.loadReplies(pptId, discussId, commentId).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<List<PptReplyListBean>>>(errorHandler) {
            @Override
            public void onNext(BaseJson<List<PptReplyListBean>> result) {
                handleResult(result);
            }

            private void handleResult(BaseJson<List<PptReplyListBean>> result) {
                // The reply count is only updated for non-null data, but showReplies is called
                // either way and receives null data as is.
                if (result.data != null) {
                    mRootView.updateReplyCount(result.data);
                }
                showReplies(true, false, result.data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showReplies(true, true, lastResult);
            }
        });
    }

    private void showReplies(boolean isReload, boolean isError, List<PptReplyListBean> result) {
        // The retry callback reads the fields at the time it runs, so it repeats the most recent
        // load.
        EmptyViewHelper.getInstance().show(isReload, isError, result, replyAdapter, "暂无讨论!", () -> loadReplies(pptId, discussId, commentId));
    }

    /**
     * Errors go only to the error handler, and onRetry fires only for a successful response.
     */
    public void submitReply(String discussId, String content) {
        // The text is sent through the model's deleteReply with the discussion id. For a failed
        // response, result.message + "" turns a null message into the text "null" rather than
        // passing null to showToast.
        mModel.deleteReply(discussId, content).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(BaseJson<Object> result) {
                handleResult(result);
            }

            private void handleResult(BaseJson<Object> result) {
                if (result.isSuccess()) {
                    mRootView.onRetry();
                } else {
                    mRootView.showToast(result.message + "");
                }
            }
        });
    }




    @Override
    public void onDestroy() {
        // The base teardown runs first; the injected references are dropped afterwards.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
