/*
 * Fetches one course pack by id and shows it on the view, or shows the response message as a toast
 * when the response reports failure. The caller's showloading flag goes straight to the
 * withLoading wrapper, so the caller chooses the loading behaviour for each request. Transport
 * errors are handled by the base ErrorHandleSubscriber built on the injected errorHandler, and the
 * view gets no call in that case.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.CoursePackContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class JointCoursePresenter extends BasePresenter<CoursePackContract.CoursePackModel, CoursePackContract.CoursePackView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public JointCoursePresenter(CoursePackContract.CoursePackModel model,
                                CoursePackContract.CoursePackView view,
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
     * coursePackId goes to the model as given, and each call starts its own independent request.
     */
    public void loadCoursePack(String coursePackId, boolean showloading) {

        mModel.getCoursePack(coursePackId)
                .compose(RxTransformers.<BaseJson<CoursePackDetailBean>>withLoading(mRootView, showloading))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CoursePackDetailBean>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<CoursePackDetailBean> value) {
                        handleResult(value);
                    }

                    private void handleResult(BaseJson<CoursePackDetailBean> value) {
                        // Only a successful response reaches showCoursePack. A failed one shows
                        // value.message through showToast, and showCoursePack is not called.
                        if (value.isSuccess()) {
                            mRootView.showCoursePack(value.data);
                        } else {
                            mRootView.showToast(value.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error goes only to the base handler; no toast or course pack
                        // is shown.
                        super.onError(t);
                    }
                });
    }
}
