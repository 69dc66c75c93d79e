/*
 * Drives the actions on a discussion's detail screen: posting a reply, liking or unliking a
 * comment, and deleting the user's own reply. Each method makes one model request, wraps it with
 * RxTransformers.withLoading on the view, and subscribes with an ErrorHandleSubscriber. That
 * subscriber checks the BaseJson result through isSuccess and reports back through a view
 * callback. Reply and like requests send the static TelnemexApp.customerId, so it must be set
 * before either is called. The presenter keeps no request state between calls, and onDestroy
 * releases its injected collaborators.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.DiscussionDetailsContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DiscussionDetailsPresenter extends BasePresenter<DiscussionDetailsContract.Model, DiscussionDetailsContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber, which routes request errors to it unless onError is
     * overridden.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;


    @Inject
    public DiscussionDetailsPresenter(DiscussionDetailsContract.Model model, DiscussionDetailsContract.View rootView, RxErrorHandler handler,
                                      Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Posts a reply as the signed-in user. On success it toasts and calls onReplySubmitted. On
     * failure it toasts json.message even when that is empty.
     */
    public void reply(String pptId, String commentId, String content) {
        // The success toast and onReplySubmitted fire only when isSuccess is true; a network error
        // goes to errorHandler instead of handleResult.
        mModel.submitReply(TelnemexApp.customerId, pptId, commentId, content)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            mRootView.showToast("回复成功!");
                            mRootView.onReplySubmitted();
                        } else {
                            mRootView.showToast(json.message);
                        }
                    }
                });
    }

    public void setLike(boolean isLike, String pptId, String commentId, int position) {
        // isLike becomes 1 or 0 for the request, and the same value is passed back to the view, so
        // the view learns the new state only after the server accepts it.
        mModel.likeDiscussion(TelnemexApp.customerId, isLike ? 1 : 0, pptId, commentId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            mRootView.onLikeStatusChanged(isLike ? 1 : 0, commentId, position);
                        } else if (!TextUtils.isEmpty(json.message)) {
                            mRootView.showToast(json.message);
                        }
                    }

                    // errors are ignored silently
                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * 删除自己的回复
     *
     * @param commentId 点评id
     * @param replyId   回复id
     */
    public void delete(String commentId, String replyId) {
        // deleteReply takes no customerId, unlike the other two requests here.
        mModel.deleteReply(commentId, replyId).compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            // On success the view is asked to close; on a business failure the
                            // server message is not shown and a fixed text is used instead.
                            mRootView.onCloseRequested();
                        } else {
                            mRootView.showToast("删除失败!");
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the injected references are nulled so the destroyed
        // presenter does not keep holding them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
