/*
 * Backs the PPT picture-viewing screen with three server calls: loading a PPT's detail, setting
 * its like state and buying it. Each call runs through RxTransformers.withLoading and a typed
 * ErrorHandleSubscriber. Network errors go to the shared RxErrorHandler, while replies are
 * unwrapped from BaseJson and routed to the view. The detail and purchase calls read the current
 * customer from TelnemexApp, whereas likePpt takes it as an argument.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.PptSeePictureContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PptSeePicturePresenter extends BasePresenter<PptSeePictureContract.PptSeePictureModel, PptSeePictureContract.PptSeePictureView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Dagger supplies the model, view and collaborators per activity scope. The collaborators are
     * released again in onDestroy.
     */
    @Inject
    public PptSeePicturePresenter(PptSeePictureContract.PptSeePictureModel model, PptSeePictureContract.PptSeePictureView rootView,
                                  RxErrorHandler errorHandler, Application application,
                                  ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * A reply without data shows its message instead.
     */
    public void getPptDetail(int pptId) {
        // The int id is sent as a string. An unsuccessful reply, or one without data and with a
        // blank message, leaves the view untouched.
        mModel.loadPptDetail(String.valueOf(pptId), TelnemexApp.customerId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<PptMessgeDatileBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<PptMessgeDatileBean> result) {
                        if (result.isSuccess() && result.data != null) {
                            mRootView.showPptDetail(result.data);
                        } else if (!TextUtils.isEmpty(result.message)) {
                            mRootView.showToast(result.message);
                        }
                    }
                });
    }

    /**
     * On success the view gets back the state that was sent.
     */
    public void likePpt(String customerId, String pptId, int state) {
        mModel.likePpt(customerId, pptId, state)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> result) {
                        if (result.isSuccess()) {
                            // updateLikeState receives the captured argument, not a value from the
                            // reply.
                            mRootView.updateLikeState(state);
                        } else if (!TextUtils.isEmpty(result.message)) {
                            // A failed reply with a blank message gives no feedback, and the view
                            // keeps its previous like state.
                            mRootView.showToast(result.message);
                        }
                    }
                });
    }

    /**
     * The server message, if any, is shown on both outcomes; onBuySucceeded follows only on success.
     */
    public void buyPpt(String pptId) {
        mModel.buyPpt(TelnemexApp.customerId, pptId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> result) {
                        // The message is shown first, whatever the outcome, so the toast is
                        // already queued when onBuySucceeded runs.
                        if (!TextUtils.isEmpty(result.message)) {
                            mRootView.showToast(result.message);
                        }
                        if (result.isSuccess()) {
                            mRootView.onBuySucceeded();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected collaborators once the base presenter has torn down.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
