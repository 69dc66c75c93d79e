/*
 * Backs the settings screen: logout and the data-usage download setting. Logout clears the local
 * login on any parsed server response, closes the screen and posts false on the "logout" tag. The
 * download setting is sent with the user's current protection flag and is saved locally only after
 * a successful response. The view's onActionSuccess is called when there is no user, on a rejected
 * response and on error, but not on success.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.SimpleActionContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 *  设置页面Presenter
 */
@ActivityScope
public class SettingPresenter extends BasePresenter<SimpleActionContract.Model, SimpleActionContract.View2> {
    /**
     * Passed to every subscriber below and nulled in onDestroy.
     */
    public RxErrorHandler errorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public SettingPresenter(SimpleActionContract.Model model, SimpleActionContract.View2 rootView,
                            RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 退出登录
     */
    public void logout() {
        mModel.logout()
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Object> respStudy) {
                        handleResult(respStudy);
                    }

                    public void handleResult(@NonNull BaseJson<Object> baseJson) {
                        // Runs for any parsed response, successful or not; a transport error goes
                        // to errorHandler instead and leaves the local login in place.
                        TelnemexApp.logout();
                        mRootView.killMyself();
                        //通知其他页面登出
                        EventBus.getDefault().post(false, "logout");
                    }
                });
    }

    //修改流量下载设置的网络请求
    public void updateDownloadSetting(final int accessFlag) {
        // Without a logged-in user no request is sent, and the view is told at once.
        if (TelnemexApp.user == null) {
            mRootView.onActionSuccess();
            return;
        }
        // Only accessFlag changes; acctProtectFlag is sent again as currently stored.
        mModel.editConfig(TelnemexApp.user.acctProtectFlag, accessFlag)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Object> baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(@NonNull BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            // TelnemexApp.user is static state, so it is checked again after the
                            // request before being written.
                            if (TelnemexApp.user != null) {
                                TelnemexApp.user.flowDownload = accessFlag;
                            }
                            // Persists the login state whether or not the user was still present;
                            // onActionSuccess is not called on this path.
                            TelnemexApp.saveLogin();
                        } else {
                            mRootView.onActionSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The base handler reports the error, then the view is told the action
                        // finished.
                        mRootView.onActionSuccess();
                    }
                });
    }
}
