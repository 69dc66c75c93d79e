/*
 * Pages the replies under one comment 12 at a time, and deletes or posts replies. The presenter is
 * itself the adapter's load-more listener: onLoadMoreRequested advances pageNum and calls
 * loadReplies with force false. showReplies passes each result to EmptyViewHelper and steps
 * pageNum back when an appended page fails. dynamicId and commentId are stored on every
 * loadReplies call so that load-more and retry can reuse them. deleteReply and sendReply act on
 * the view only when the server reports success.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.contract.DynamicReplyContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.DynamicDatelsReplyChildBean;
import com.telnemex.pptdaka.mvp.adapter.DynamicReplyAdapter;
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
 * Presenter for the replies to one comment. It passes itself to adapter.a, with a() as its BaseQuickAdapter.RequestLoadMoreListener
 * override.
 */
@ActivityScope
public class DynamicDatilsReplyPresenter extends BasePresenter<DynamicReplyContract.DynamicReplyModel, DynamicReplyContract.DynamicReplyView>
        implements BaseQuickAdapter.RequestLoadMoreListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private int pageNum = 1;
    private DynamicReplyAdapter adapter;
    /**
     * commentId is stored and passed back into loadReplies, but the request itself sends only
     * dynamicId, the page and the page size.
     */
    private long dynamicId, commentId;

    @Inject
    public DynamicDatilsReplyPresenter(DynamicReplyContract.DynamicReplyModel model, DynamicReplyContract.DynamicReplyView view, RxErrorHandler handler,
                                       Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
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

    /**
     * page overwrites pageNum before the request; force true replaces the list, while false
     * appends the page.
     */
    public void loadReplies(final boolean force, final long dynamicId, final long commentId, int page) {
        this.dynamicId = dynamicId;
        this.commentId = commentId;
        pageNum = page;
        if (adapter == null) {
            // Built on the first load rather than in the constructor, because it needs the view's
            // activity context.
            adapter = new DynamicReplyAdapter(R.layout.dynamic_all_reply_child_item,
                    new ArrayList<DynamicDatelsReplyChildBean>(), mRootView.getActivityContext());
            adapter.setOnLoadMoreListener(this);
            mRootView.setReplyAdapter(adapter);
        }

        // On a transport error an empty list rather than null is handed on, marked as failed.
        final List emptyList = new ArrayList();
        mModel.getReplies(dynamicId, pageNum, 12)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson<List<DynamicDatelsReplyChildBean>> result) {
                        showReplies(result.data, force, !result.isSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler processes the error first, then the list shows the
                        // failure.
                        super.onError(t);
                        showReplies(emptyList, force, true);
                    }
                });
    }

    private void showReplies(List<DynamicDatelsReplyChildBean> list, boolean force, boolean failed) {
        // A failed appended page steps pageNum back so that the next load-more asks for it again.
        if (failed && !force && pageNum > 1) {
            // Example: page 3 fails as an append, so pageNum drops to 2 and the next load-more
            // asks for 3 again. The pageNum > 1 bound keeps it at 1 or above.
            pageNum--;
        }
        // The retry callback reloads page 1 as a full refresh, using the stored ids.
        EmptyViewHelper.getInstance().show(force, failed, list, adapter, "暂无回复！", () -> {
            pageNum = 1;
            loadReplies(true, dynamicId, commentId, pageNum);
        });
    }

    // load the next page of replies
    @Override
    public void onLoadMoreRequested() {
        // pageNum is stepped back in showReplies when a page fails. The next call
        // therefore asks for the failed page again.
        pageNum++;
        // force false makes the new page append to the existing replies.
        loadReplies(false, dynamicId, commentId, pageNum);
    }

    /**
     * Without an onError override, failures go only to the base handler; on success the view gets
     * the id so it can drop that row, and no reload happens here.
     */
    public void deleteReply(final long replyId) {
        mModel.deleteReply(replyId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson<Object> result) {
                        if (result.isSuccess()) {
                            mRootView.onReplyDeleted(replyId);
                        }
                    }
                });
    }

    /**
     * The ids come from the arguments, not the stored fields. On success the view only hides its
     * loading state, and the reply list is not reloaded here.
     */
    public void sendReply(long dynamicId, long commentId, long replyId, String content) {
        mModel.postReply(dynamicId, commentId, replyId, content)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson<Object> result) {
                        if (result.isSuccess()) {
                            mRootView.hideLoading3();
                        }
                    }
                });
    }
}
