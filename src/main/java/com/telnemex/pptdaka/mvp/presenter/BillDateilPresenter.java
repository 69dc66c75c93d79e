/*
 * Fetches one bill notification by id through the model and passes it to the view only when the
 * response succeeds and carries data. The request goes through RxTransformers.withLoading with
 * true, and errors reach the injected RxErrorHandler through ErrorHandleSubscriber. onDestroy
 * clears the injected helpers after the base class has torn down.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.BillNotificationContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BillDateilPresenter extends BasePresenter<BillNotificationContract.Model, BillNotificationContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BillDateilPresenter(BillNotificationContract.Model model, BillNotificationContract.View2 view,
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
        // These references are dropped only after super.onDestroy has run, so the activity-scoped
        // objects can be released once the screen is gone.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadBillDetail(String id) {
        mModel.loadBillNotification(id).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<BillNotificationRyBean>>(errorHandler) {

            @Override
            public void onNext(BaseJson<BillNotificationRyBean> json) {
                handleResponse(json);
            }

            private void handleResponse(BaseJson<BillNotificationRyBean> json) {
                // A failed response, or one with null data, is dropped silently. The view is not
                // called and no message appears, so it keeps whatever it showed before.
                if (json.isSuccess() && json.data != null) {
                    mRootView.showBillNotification(json.data);
                }
            }


            @Override
            public void onError(Throwable t) {
                // Only delegates to ErrorHandleSubscriber, which hands the throwable to
                // RxErrorHandler. The view itself is not told anything.
                super.onError(t);
            }
        });
    }

}
