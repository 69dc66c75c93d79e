/*
 * Backs a list of comment replies with three separate server calls: loadReplies fetches one page
 * of replies for a comment, deleteComment removes one, and praiseComment sends a like. Each
 * response is unwrapped from BaseJson. Success goes to the matching view callback (showComments,
 * onRefreshComplete or updateLikeStatus), and failure shows the server message only when it is not
 * empty. Network failures in all three go to the injected RxErrorHandler. The presenter keeps no
 * list of its own, so the view owns the displayed replies and their positions.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.CommentListContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.CommentRyBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CommentRyPresenter extends BasePresenter<CommentListContract.CommentListModel, CommentListContract.CommentListView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Last page passed to loadReplies. It is only written, and the caller supplies page and
     * pageSize on every call.
     */
    private int page = 1;

    @Inject
    public CommentRyPresenter(CommentListContract.CommentListModel model, CommentListContract.CommentListView view,
                              RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    public void loadReplies(long commentId, int page, int pageSize) {
        // The page is stored before the request, so it holds the requested page even when the
        // request fails.
        this.page = page;
        // The request asks for pageSize replies.
        mModel.getComments(commentId, page, pageSize)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CommentRyBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CommentRyBean>> baseJson) {
                        onRepliesLoaded(baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the failure to the RxErrorHandler. The view gets no callback.
                        super.onError(t);
                    }

                    private void onRepliesLoaded(BaseJson<List<CommentRyBean>> baseJson) {
                        // A success with null data is handled like a failure: nothing is listed,
                        // and a toast appears only if a message came back.
                        if (baseJson.isSuccess() && baseJson.data != null) {
                            mRootView.showComments(baseJson.data);
                        } else {
                            if (!TextUtils.isEmpty(baseJson.message)) {
                                mRootView.showToast(baseJson.message);
                            }
                        }
                    }
                });
    }

    public void deleteComment(long id) {
        mModel.deleteComment(id)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseJson) {
                        onDeleteResult(baseJson);
                    }

                    private void onDeleteResult(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            // A successful delete only asks the view to refresh. Removing the row
                            // is left to that refresh.
                            mRootView.onRefreshComplete();
                        } else {
                            if (!TextUtils.isEmpty(baseJson.message)) {
                                mRootView.showToast(baseJson.message);
                            }
                        }
                    }
                });
    }

    /**
     * position and likeCount go back unchanged to the view on success. For example,
     * praiseComment(id, 5, 3) sends 5 to likeComment and then calls updateLikeStatus(3, 5).
     */
    public void praiseComment(long commentId, int likeCount, int position) {
        mModel.likeComment(commentId, likeCount)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseJson) {
                        onPraiseResult(baseJson);
                    }

                    private void onPraiseResult(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.updateLikeStatus(position, likeCount);
                        } else {
                            if (!TextUtils.isEmpty(baseJson.message)) {
                                mRootView.showToast(baseJson.message);
                            }
                        }
                    }
                });
    }
}
