/*
 * Fetches the PPTDKInfo record for the current customer and passes it to the view, as an
 * activity-scoped MVPArms presenter. loadInfo drives the flow: the model request is wrapped by
 * RxTransformers.withLoading, and an ErrorHandleSubscriber sends a successful reply's data to
 * showPPTDKInfo, an unsuccessful reply's message to a toast, and thrown errors to the injected
 * RxErrorHandler. onDestroy clears the injected helpers, so loadInfo is meant to run before it.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.PPTDKInfoContract;
import com.telnemex.pptdaka.mvp.model.bean.PPTDKInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class WorkbenchPresenter extends BasePresenter<PPTDKInfoContract.Model, PPTDKInfoContract.View2> {

    /**
     * errorHandler is read when loadInfo builds its subscriber. onDestroy sets it and the other
     * three helper fields to null after BasePresenter's own cleanup.
     */
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    @Inject
    public WorkbenchPresenter(PPTDKInfoContract.Model model, PPTDKInfoContract.View2 view, RxErrorHandler errorHandler,
                              Application application, ImageLoader imageLoader, AppManager appManager) {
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

    /**
     * The customer id is read from the static TelnemexApp.customerId at call time, so a call made
     * before it is set sends whatever value it holds then.
     */
    public void loadInfo(){
        mModel.loadPPTDKInfo(TelnemexApp.customerId)
                .compose(RxTransformers.<BaseJson<PPTDKInfoBean>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<PPTDKInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<PPTDKInfoBean> result) {
                        // A reply that arrives but is not successful is not treated as an error,
                        // so it never reaches errorHandler. Its message is toasted only when
                        // TextUtils.isEmpty says it is neither null nor zero-length; otherwise
                        // nothing is shown.
                        if (result.isSuccess()) {
                            mRootView.showPPTDKInfo(result.data);
                        } else {
                            if (!TextUtils.isEmpty(result.message))
                                mRootView.showToast(result.message);
                        }
                    }

                    // This override calls super, so failures are passed on to errorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
