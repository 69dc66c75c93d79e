/*
 * Submits one comment request for a target through the comment model and reports the outcome to
 * the comment view. On success the request's type is handed back through showCommentResult, so the
 * view can tell which kind of submission finished; a failed response shows its message as a toast
 * when it has one, and transport errors go to the base ErrorHandleSubscriber handling.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.CommentContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 转发
 */
@ActivityScope
public class ForwardPresenter extends BasePresenter<CommentContract.CommentModel, CommentContract.CommentView> {
    /**
     * The injected collaborators live only for the presenter's lifetime and are cleared in
     * onDestroy; of them, only errorHandler is read in this class.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ForwardPresenter(CommentContract.CommentModel model, CommentContract.CommentView rootView,
                            RxErrorHandler errorHandler, Application application,
                            ImageLoader imageLoader, AppManager appManager) {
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

    public void submitComment(long targetId, String title, int type) {
        // The title is sent exactly as given; no empty or null check happens in this method.
        mModel.submitComment(targetId, title, type)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<Object>) o);
                    }

                    public void handleResponse(BaseJson<Object> data) {
                        if (data.isSuccess()) {
                            mRootView.showCommentResult(type);
                        } else {
                            // Empty or null messages are skipped, so a failed response without
                            // text gives no feedback from this method.
                            if (!TextUtils.isEmpty(data.message)) {
                                mRootView.showToast(data.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

}
