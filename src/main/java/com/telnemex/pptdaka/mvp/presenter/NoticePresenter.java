/*
 * Drives a notice screen with one login-gated load of the notice list and four one-shot actions on
 * notices. Each action calls a different model request and drops repeat emissions within a second.
 * On a successful reply, each action tells the view a fixed notice count (2, 0, 3 or 1) without
 * reloading the list. Every failure goes to the shared RxErrorHandler through
 * ErrorHandleSubscriber, and no error path updates the view. Only loadNotices checks
 * TelnemexApp.loggedIn.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.NoticeContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.NoticeFragmentRyBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NoticePresenter extends BasePresenter<NoticeContract.Model, NoticeContract.View2> {
    /**
     * errorHandler is handed to every subscriber built below; onDestroy nulls all four fields.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public NoticePresenter(NoticeContract.Model model, NoticeContract.View2 rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; afterwards the presenter keeps no reference to the injected
        // helpers.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadNotices() {
        // A logged-out user triggers no request and no view callback.
        if (!TelnemexApp.loggedIn) {
            return;
        }
        mModel.getNoticeList()
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<NoticeFragmentRyBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<NoticeFragmentRyBean> data) {
                        handleResponse(data);
                    }

                    private void handleResponse(BaseJson<NoticeFragmentRyBean> data) {
                        boolean success = data.isSuccess();
                        // Both conditions must hold before the view is called; a failed reply, or
                        // one with null data, results in no view call at all.
                        if (success && data.data != null) {
                            mRootView.showNotices(data.data);
                        }
                    }

                    // super hands network errors for this load to the shared RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Calls readAllNotices and, on success, sets the view's count to 2; the count is not taken
     * from the response body, which is typed as Object and never read.
     */
    public void loadSecondCategory() {
        mModel.readAllNotices()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseJson<Object> response) {
                        // isSuccess is the only field read; message and data are ignored, so a
                        // failed reply produces no toast and no view change.
                        boolean success = response.isSuccess();
                        if (success) {
                            mRootView.showNoticeCount(2);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    /**
     * Same flow as loadSecondCategory, but it calls deleteAllNotices and sets the count to 0 on
     * success.
     */
    public void loadThirdCategory() {
        mModel.deleteAllNotices()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseJson<Object> response) {
                        boolean success = response.isSuccess();
                        if (success) {
                            mRootView.showNoticeCount(0);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }
    
    /**
     * Same flow again, calling markNoticeRead and setting the count to 3 on success.
     */
    public void loadFourthCategory() {
        mModel.markNoticeRead()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseJson<Object> response) {
                        boolean success = response.isSuccess();
                        if (success) {
                            mRootView.showNoticeCount(3);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    /**
     * Same flow again, calling ignoreNotice and setting the count to 1 on success.
     */
    public void loadFifthCategory() {
        mModel.ignoreNotice()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseJson<Object> response) {
                        boolean success = response.isSuccess();
                        if (success) {
                            mRootView.showNoticeCount(1);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }


}
