/*
 * Loads a course's detail, schedule, evaluations and pack detail, and buys a course, each with one
 * model request whose BaseJson reply is checked with isSuccess and then routed to a matching view
 * callback. Every request is composed with RxTransformers.withLoading, given the view and a flag,
 * and then subscribed with an ErrorHandleSubscriber built on the injected error handler. The calls
 * do not depend on each other and can run in any order. They share only the model, the view and
 * the error handler, which onDestroy clears, so loads must start before onDestroy. Network
 * failures end one of three ways: passed to the error handler, dropped silently, or used to close
 * LoadingDialogs.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.CourseDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 单课详细信息
 */
@ActivityScope
public class SingleCoursePresenter extends BasePresenter<CourseDetailContract.Model, CourseDetailContract.View2> {
    /**
     * Given to every ErrorHandleSubscriber this presenter builds. It is set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public SingleCoursePresenter(CourseDetailContract.Model model, CourseDetailContract.View2 rootView, RxErrorHandler handler,
                                 Application application, ImageLoader imageLoader, AppManager appManager) {
        // The base presenter keeps these as mModel and mRootView, which every load method below
        // uses.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first. After that, the injected references are dropped so the
        // presenter holds none of them once the activity scope ends.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 课程详细信息
     */
    public void loadCourseDetail(String courseId, boolean showLoading) {
        // The caller's showLoading flag goes straight to withLoading; the other loads here fix it.
        // A successful reply shows the detail, and a failed reply shows the server's message as a
        // toast.
        mModel.loadCourseDetail(courseId).compose(RxTransformers.withLoading(mRootView, showLoading)).subscribe(new ErrorHandleSubscriber<BaseJson<CourseDetailBean>>(errorHandler) {
            @Override
            public void onNext(BaseJson<CourseDetailBean> responseJson) {
                handleResult(responseJson);
            }

            // Failures are passed on to super, so the error handler reports them.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            private void handleResult(BaseJson<CourseDetailBean> responseJson) {
                if (responseJson.isSuccess()) {
                    mRootView.showCourseDetail(responseJson.data);
                } else {
                    mRootView.showToast(responseJson.message);
                }
            }
        });
    }

    /**
     * The flag passed to withLoading is fixed at false. A failed reply is ignored with no toast,
     * so the view only hears about a successful schedule.
     */
    public void loadCourseSchedule(String courseId) {
        mModel.loadCourseSchedule(courseId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CourseScheduleBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<CourseScheduleBean> responseJson) {
                        handleResult(responseJson);
                    }

                    // The empty body never calls super, so a network failure here never reaches
                    // the error handler and the view gets nothing.
                    @Override
                    public void onError(Throwable t) {
                    }

                    private void handleResult(BaseJson<CourseScheduleBean> responseJson) {
                        if (responseJson.isSuccess())
                            mRootView.showCourseSchedule(responseJson.data);
                    }
                });
    }

    public void loadEvaluation(String courseId) {
        // The fixed arguments 1 and 4 match those that TeacherHomePagePresenter.loadEvaluation
        // passes for a teacher.
        mModel.loadCourseEvaluation(courseId, 1, 4)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<EvaluationBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<EvaluationBean> responseJson) {
                        handleResult(responseJson);
                    }

                    // Like the schedule load, a network failure is swallowed without reaching the
                    // error handler.
                    @Override
                    public void onError(Throwable t) {
                    }

                    private void handleResult(BaseJson<EvaluationBean> responseJson) {
                        if (responseJson.isSuccess())
                            mRootView.showCourseEvaluation(responseJson.data);
                    }
                });
    }

    public void loadCoursePack(String courseId) {
        mModel.loadCoursePackDetail(courseId)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CoursePackDetailBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<CoursePackDetailBean> responseJson) {
                        handleResult(responseJson);
                    }

                    // A network failure closes any LoadingDialogs dialog. It does not report to
                    // the error handler or show a toast.
                    @Override
                    public void onError(Throwable t) {
                        LoadingDialogs.dismiss();
                    }

                    private void handleResult(BaseJson<CoursePackDetailBean> responseJson) {
                        // The dialog is dismissed before routing, so it closes for a successful
                        // reply and a failed one alike.
                        LoadingDialogs.dismiss();
                        if (responseJson.isSuccess())
                            mRootView.showCoursePackDetail(responseJson.data);
                        else
                            mRootView.showToast(responseJson.message);
                    }
                });
    }

    /**
     * 购买课程
     */
    public void buyCourse(String courseId) {
        // The second argument is always the empty string here. The flag passed to withLoading is
        // true.
        mModel.buyCourse(courseId, "")
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> responseJson) {
                        handleResult(responseJson);
                    }

                    // A network failure only closes the dialog. Nothing reaches the error handler
                    // or the view.
                    @Override
                    public void onError(Throwable t) {
                        LoadingDialogs.dismiss();
                    }

                    private void handleResult(BaseJson<Object> responseJson) {
                        LoadingDialogs.dismiss();
                        if (responseJson.isSuccess()) {
                            // The view gets back the courseId captured from this method's
                            // argument, so it knows which course was bought.
                            mRootView.buyCourseSuccess(courseId);
                        } else {
                            mRootView.showToast(responseJson.message);
                        }
                    }
                });
    }
}
