/*
 * Posts a course rating through the model and reports the outcome to the view. submitEvaluation
 * wraps the request with the shared loading transformer. A successful reply raises a toast and
 * calls onSubmitSuccess, a failed reply shows its own message, and a transport error shows a fixed
 * text. The injected helpers are dropped in onDestroy.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.ToastUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.CommonActivityContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 课程评价
 */
@ActivityScope
public class CourseEvaluatePresenter extends BasePresenter<CommonActivityContract.CommonActivityModel, CommonActivityContract.CommonActivityView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public CourseEvaluatePresenter(CommonActivityContract.CommonActivityModel model, CommonActivityContract.CommonActivityView rootView,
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

    /**
     * Submits a grade and a comment for a course. On success a toast is shown and the page
     * closes. A server failure shows the server message. A transport error shows the fixed "评价失败".
     */
    public void submitEvaluation(String courseId, String grade, String content) {
        mModel.evaluateCourse(courseId, grade, content)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The raw subscriber receives Object, so the reply is cast here.
                        handleEvaluateResult((BaseJson<Object>) o);
                    }

                    // Replaces the default handler without calling super, so RxErrorHandler never
                    // sees the error; only the fixed message reaches the user.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("评价失败");
                    }

                    public void handleEvaluateResult(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            // The toast takes its context from the view's activity and is raised
                            // before onSubmitSuccess is called.
                            ToastUtils.showToast(mRootView.getActivity(), "评价成功！");
                            mRootView.onSubmitSuccess();
                        } else {
                            mRootView.showMessage(baseJson.message);
                        }
                    }
                });
    }
}
