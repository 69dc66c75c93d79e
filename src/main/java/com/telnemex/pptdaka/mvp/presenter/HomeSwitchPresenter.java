/*
 * Requests the configuration, turns its auditStatus into a value stored in the static
 * TelnemexApp.status, and then tells the view that the configuration has loaded. The status is
 * written before onConfigureLoaded is called, so the view can read the new value inside that
 * callback. Transport errors go to the base subscriber and leave the status as it was.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.ConfigureContract;
import com.telnemex.pptdaka.mvp.model.bean.ConfigureBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Fetches the configuration and records the audit status app-wide in TelnemexApp.status.
 */
@ActivityScope
public class HomeSwitchPresenter extends BasePresenter<ConfigureContract.ConfigureModel, ConfigureContract.ConfigureView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public HomeSwitchPresenter(ConfigureContract.ConfigureModel model,
                               ConfigureContract.ConfigureView view,
                               RxErrorHandler errorHandler,
                               Application application,
                               ImageLoader imageLoader,
                               AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after the base teardown, so the destroyed presenter
        // no longer holds them.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * Runs under withLoading with the flag true. The view is notified only when the response
     * carries data.
     */
    public void checkAuditStatus() {
        mModel.getConfigure()
                .compose(RxTransformers.<BaseJson<ConfigureBean>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<ConfigureBean>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<ConfigureBean> value) {
                        handleConfigure(value);
                    }

                    private void handleConfigure(BaseJson<ConfigureBean> value) {
                        // A missing body or data leaves TelnemexApp.status unchanged, and the view
                        // is not notified.
                        if (value == null || value.data == null) return;
                        // Only auditStatus 0 maps to 1, and any other value, for example 1 or 5,
                        // maps to 2. After a load with data, the stored status is therefore 1 or
                        // 2.
                        TelnemexApp.status = value.data.auditStatus == 0 ? 1 : 2;
                        mRootView.onConfigureLoaded();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error makes no view callback, so onConfigureLoaded is not
                        // called and the status keeps its previous value.
                        super.onError(t);
                    }
                });
    }
}
