/*
 * Loads a teacher's info, course list and evaluations by teacher id, with three separate model
 * requests that can run in any order. Each BaseJson reply is checked with isSuccess and routed to
 * its own view callback. Each request goes through RxTransformers.withLoading and an
 * ErrorHandleSubscriber built on the injected error handler. Only the info load sets the
 * withLoading flag to true. Network failures of the info load are dropped, while those of the
 * other two loads reach the error handler. onDestroy clears the injected references.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.TeacherInfoContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.telnemex.pptdaka.mvp.model.bean.course.TeacherInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.main.CourseListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class TeacherHomePagePresenter extends BasePresenter<TeacherInfoContract.Model, TeacherInfoContract.View2> {
    /**
     * Given to each subscriber built below. It is set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public TeacherHomePagePresenter(TeacherInfoContract.Model model, TeacherInfoContract.View2 rootView, RxErrorHandler handler,
                                 Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The flag passed to withLoading is true. A failed reply shows nothing.
     */
    public void loadTeacherInfo(String teacherId) {
        mModel.loadTeacherInfo(teacherId)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<TeacherInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<TeacherInfoBean> responseJson) {
                        handleResult(responseJson);
                    }

                    // The empty body never calls super, so a failed info request reaches neither
                    // the error handler nor the view.
                    @Override
                    public void onError(Throwable t) {
                    }

                    private void handleResult(BaseJson<TeacherInfoBean> responseJson) {
                        if (responseJson.isSuccess()) {
                            mRootView.showTeacherInfo(responseJson.data);
                        }
                    }
                });
    }

    public void loadCourses(String teacherId) {
        // The fixed arguments 1 and 1000 are always used. A failed reply is ignored, and network
        // failures go to the error handler through super.
        mModel.loadTeacherCourses(teacherId, 1, 1000)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CourseListBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CourseListBean>> responseJson) {
                        handleResult(responseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    private void handleResult(BaseJson<List<CourseListBean>> responseJson) {
                        if (responseJson.isSuccess()) {
                            mRootView.showTeacherCourses(responseJson.data);
                        }
                    }
                });
    }

    public void loadEvaluation(String teacherId) {
        // The fixed arguments 1 and 4 are always used. Network failures reach the error handler,
        // while failed replies are shown as a toast.
        mModel.loadTeacherEvaluations(teacherId, 1, 4)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<EvaluationBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<EvaluationBean> responseJson) {
                        handleResult(responseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    private void handleResult(BaseJson<EvaluationBean> responseJson) {
                        // A successful reply with null data also takes the else branch, so the
                        // toast then shows whatever message that reply carried.
                        if (responseJson.isSuccess() && responseJson.data != null) {
                            mRootView.showTeacherEvaluations(responseJson.data);
                        } else
                            mRootView.showToast(responseJson.message);
                    }
                });
    }
}
