/*
 * Loads a PPT record for an order number and submits a payment screenshot, both through the
 * PptDetailContract model and view. loadPaymentInfo shows the record only when the reply carries
 * data, and it does nothing on request errors. submitPayment toasts the server message in both
 * outcomes and clears the view's PPT only on success.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.PptDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PaymentPresenter extends BasePresenter<PptDetailContract.Model, PptDetailContract.View2> {

    /**
     * The last order number passed to loadPaymentInfo; submitPayment does not read it.
     */
    private String orderNo;

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public PaymentPresenter(PptDetailContract.Model model, PptDetailContract.View2 rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadPaymentInfo(String orderNo) {
        // Stored before the request goes out, so the field holds the latest argument even if no
        // reply arrives.
        this.orderNo = orderNo;
        mModel.getPpt(this.orderNo)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<PPTBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<PPTBean> data) {
                        handleResponse(data);
                    }

                    private void handleResponse(BaseJson<PPTBean> data) {
                        // Checks the wrapper as well as its data; isSuccess is not consulted, so
                        // any reply with non-null data is shown.
                        if(data!=null&&data.data!=null){
                            mRootView.showPpt(data.data);
                        }
                    }

                    // Empty body with no super call, so a failed load neither reaches the
                    // RxErrorHandler nor changes the view.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    public void submitPayment(String paymentScreenshot) {
        // The request sends TelnemexApp.customerId together with the screenshot.
        mModel.updatePptInfo(TelnemexApp.customerId, paymentScreenshot)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> objectBaseJson) {
                        handleResponse(objectBaseJson);
                    }

                    private void handleResponse(BaseJson<Object> data) {
                        // Both branches toast data.message; only the success branch also calls
                        // clearPpt.
                        if(data.isSuccess()){
                            mRootView.showToast(data.message);
                            mRootView.clearPpt();
                        }else{
                            mRootView.showToast(data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
