/*
 * Fetches today's study record for a logged-in user and hands it to the view. The view gets null
 * instead of a record when the server reports failure or the request errors. Once a request
 * starts, the view always receives exactly one showTodayStudyRecord call. Nothing is requested
 * while TelnemexApp.loggedIn is false.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.TodayStudyRecordContract;
import com.telnemex.pptdaka.mvp.model.bean.TodayStudyRecordBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyStudyPresenter extends BasePresenter<TodayStudyRecordContract.Model, TodayStudyRecordContract.View2> {


    /**
     * errorHandler is passed to the request's subscriber; onDestroy nulls all four of these
     * injected fields.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public MyStudyPresenter(TodayStudyRecordContract.Model model, TodayStudyRecordContract.View2 rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are dropped so the presenter
        // keeps none of them after destruction.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadTodayStudyRecord() {
        // When logged out, the method returns before any request, so the view gets no callback at
        // all, not even null.
        if (!TelnemexApp.loggedIn) {
            return;
        }
        mModel.getTodayStudyRecord()
                .compose(RxTransformers.withLoading(mRootView,false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<TodayStudyRecordBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<TodayStudyRecordBean> data) {
                        handleResponse(data);
                    }

                    private void handleResponse(BaseJson<TodayStudyRecordBean> data) {
                        boolean success = data.isSuccess();
                        // A reply that arrives but reports failure is shown the same way as a
                        // network error: the view receives null.
                        if (success) {
                            mRootView.showTodayStudyRecord(data.data);
                        } else {
                            mRootView.showTodayStudyRecord(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showTodayStudyRecord(null);
                    }
                });
    }

}
