/*
 * Submits a new activity listing (title, link, contact name, phone and introduction) for the
 * current customer. releaseActivity reads TelnemexApp.customerId at call time, passes everything
 * to the model's addActivity, shows loading through RxTransformers.withLoading, and lets
 * rxErrorHandler take stream errors through ErrorHandleSubscriber. The response is cast to
 * BaseJson: success calls the view's onUpdateSuccess, and a failure shows the server message as a
 * toast only when it is non-empty.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.UserInfoUpdateContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ReleaseActivitiesPresenter extends BasePresenter<UserInfoUpdateContract.Model, UserInfoUpdateContract.View2> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ReleaseActivitiesPresenter(UserInfoUpdateContract.Model model, UserInfoUpdateContract.View2 rootView,
            RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are cleared after the base teardown so they are not kept once the
        // view is destroyed.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 发布活动
     *
     * @param title
     * @param link
     * @param contactName
     * @param phone
     * @param introduction
     */
    public void releaseActivity(String title, String link, String contactName, String phone, String introduction) {

        // customerId comes from the app-wide global rather than a parameter, so the request
        // carries whatever id the global holds at this moment.
        mModel.addActivity(title, link, contactName, phone, introduction, TelnemexApp.customerId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onNext(Object baseJsonObject) {
                        handleReleaseResult((BaseJson) baseJsonObject);
                    }

                    /**
                     * 处理发布结果
                     *
                     */
                    public void handleReleaseResult(BaseJson<Object> baseJsonObject) {
                        // A failure with a null or empty message shows no toast and leaves the
                        // view unchanged.
                        if (baseJsonObject.isSuccess()) {
                            mRootView.onUpdateSuccess();
                        } else {
                            if (!TextUtils.isEmpty(baseJsonObject.message)) {
                                mRootView.showToast(baseJsonObject.message);
                            }
                        }
                    }
                });
    }
}
