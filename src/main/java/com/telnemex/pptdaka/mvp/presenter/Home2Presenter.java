/*
 * Loads the home screen data on each call to loadHome and hands it to the home view. The view gets
 * the data only when the response's data field is non-null, and gets null when the request fails,
 * so showHomeData must accept null.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.HomeContract;
import com.telnemex.pptdaka.mvp.model.bean.Home2Bean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class Home2Presenter extends BasePresenter<HomeContract.HomeModel2,
        HomeContract.HomeView> {
    /**
     * Cleared in onDestroy; only errorHandler is read in this class.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public Home2Presenter(HomeContract.HomeModel2 model, HomeContract.HomeView rootView,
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

    public void loadHome() {
        mModel.getHomeData().compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<Home2Bean>) o);
                    }

                    public void handleResponse(BaseJson<Home2Bean> data) {
                        // isSuccess is not consulted: any response with non-null data is shown,
                        // and a response with null data causes no call to the view.
                        if (data.data != null) {
                            mRootView.showHomeData(data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showHomeData(null);
                    }
                });
    }
}
